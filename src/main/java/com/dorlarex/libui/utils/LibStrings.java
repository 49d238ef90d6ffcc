/*
 * Holds a fixed set of string constants, each filled in by a call to
 * StringKeys.StringDecoder.decode with two string arguments. The constants sit in two separate
 * nested holder classes. The JVM initializes each holder only when one of its fields is first
 * read, so the decode calls run then and only once per class loader. None of the calls reads
 * another field, so the two holders share no state and need no set order of use. Callers just read
 * the fields by name.
 */
package com.dorlarex.libui.utils;

/**
 * String constants, each decoded once when its holder class is loaded.
 */
public class LibStrings {

  /**
   * This holder has a single field, so reading text0 runs only its one decode call. It does not
   * initialize ResourceStrings, and a failure in that class leaves this one usable.
   */
  public static class FallbackStrings {
    /**
     * The value comes from a method call, so it is not a compile-time constant. Callers read it
     * from this class at runtime rather than getting a copy inlined into their own bytecode, and a
     * changed argument takes effect without recompiling them.
     */
    public static final String text0 = StringKeys.StringDecoder.decode(
            "",
            "");
  }

  /**
   * Reading any one field of this holder, for example text200, initializes the whole class. Every
   * decode call from text1 through text228 runs then, in declaration order, before that read
   * returns. The cost of all the calls is paid on that first access. Later reads of any field are
   * plain static field loads.
   */
  public static class ResourceStrings {
    /**
     * If this call or any later one in the class throws, class initialization fails. The first
     * reader gets an ExceptionInInitializerError and every later reader gets a
     * NoClassDefFoundError. After that, no field of ResourceStrings can be read, including those
     * whose own call succeeded.
     */
    public static final String text1 = StringKeys.StringDecoder.decode("", "");

    /**
     * Each initializer passes only its own literal arguments and reads no other field of this
     * class. Moving a field therefore changes only when its call runs relative to the others, not
     * the arguments it is given.
     */
    public static final String text2 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text3 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text4 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text5 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text6 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text7 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text8 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text9 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text10 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text11 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text12 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text13 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text14 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text15 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text16 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text17 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text18 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text19 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text20 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text21 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text22 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text23 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text24 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text25 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text26 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text27 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text28 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text29 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text30 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text31 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text32 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text33 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text34 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text35 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text36 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text37 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text38 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text39 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text40 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text41 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text42 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text43 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text44 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text45 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text46 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text47 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text48 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text49 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text50 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text51 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text52 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text53 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text54 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text55 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text56 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text57 = StringKeys.StringDecoder.decode(
      "",
      "");

    public static final String text58 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text59 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text60 =
        StringKeys.StringDecoder.decode("", "");

    /**
     * This is the last initializer. Only after it completes does the JVM mark ResourceStrings as
     * initialized. If several threads read a field for the first time at once, one runs all the
     * calls while the others wait. Every thread then sees the final values without extra
     * synchronization. A new field added here joins this same single initialization.
     */
    public static final String text61 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text62 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text63 = StringKeys.StringDecoder.decode(
            "",
            "");

    public static final String text64 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text65 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text66 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text67 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text68 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text69 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text70 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text71 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text72 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text73 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text74 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text75 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text76 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text77 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text78 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text79 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text80 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text81 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text82 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text83 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text84 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text85 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text86 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text87 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text88 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text89 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text90 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text91 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text92 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text93 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text94 =
        StringKeys.StringDecoder.decode("",
            "");

    public static final String text95 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text96 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text97 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text98 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text99 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text100 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text101 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text102 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text103 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text104 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text105 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text106 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text107 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text108 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text109 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text110 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text111 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text112 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text113 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text114 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text115 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text116 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text117 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text118 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text119 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text120 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text121 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text122 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text123 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text124 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text125 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text126 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text127 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text128 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text129 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text130 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text131 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text132 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text133 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text134 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text135 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text136 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text137 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text138 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text139 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text140 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text141 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text142 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text143 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text144 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text145 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text146 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text147 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text148 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text149 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text150 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text151 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text152 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text153 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text154 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text155 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text156 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text157 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text158 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text159 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text160 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text161 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text162 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text163 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text164 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text165 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text166 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text167 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text168 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text169 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text170 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text171 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text172 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text173 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text174 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text175 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text176 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text177 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text178 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text179 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text180 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text181 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text182 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text183 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text184 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text185 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text186 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text187 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text188 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text189 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text190 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text191 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text192 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text193 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text194 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text195 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text196 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text197 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text198 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text199 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text200 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text201 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text202 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text203 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text204 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text205 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text206 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text207 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text208 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text209 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text210 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text211 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text212 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text213 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text214 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text215 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text216 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text217 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text218 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text219 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text220 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text221 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text222 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text223 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text224 = StringKeys.StringDecoder.decode("",
        "");

    public static final String text225 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text226 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text227 =
        StringKeys.StringDecoder.decode("", "");

    public static final String text228 =
        StringKeys.StringDecoder.decode("", "");
  }
}
