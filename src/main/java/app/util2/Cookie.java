/*
 * Models a cookie as a name, a value and a map of attributes, and converts between that model and
 * header-style text. parse splits the input at a separator into a name/value part and an attribute
 * part. It then calls parseAttribute in a loop, and each call uses findDelimiter to find where an
 * attribute name ends before reading the value with quote and backslash handling. The
 * three-argument constructor copies attributes into a read-only map whose keys ignore case.
 * equals, hashCode and matchesCookie also compare names and values ignoring case, and UNSET marks
 * a missing name or value.
 */
package app.util2;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import strings.StringDecoder;

/**
 * A Cookie, represented as a pair of name/value strings and associated
 * attributes.
 */
public class Cookie {
    /**
     * Assigned only by the three-argument constructor: the shared empty map when null is passed,
     * otherwise an unmodifiable TreeMap ordered by case-insensitive key.
     */
    public Map<String, String> attributes;
    public String name;
    public String value;
    /**
     * Sentinel compared against name and value by hasNoName, hasNoValue, matchesCookie and parse.
     */
    public static final String UNSET = StringDecoder.decode("", "");


    public Cookie() {
        this(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }


    public Cookie(String name, String value) {
        // The empty map still goes through the copy step, so attributes ends up as an empty
        // unmodifiable TreeMap rather than the shared empty map.
        this(name, value, Collections.emptyMap());
    }


    public Cookie(String name, String value, Map<String, String> attributes) {
        // Replacing null here lets equals, hashCode and matchesCookie call methods on name and
        // value without null checks.
        this.name = name == null ? StringDecoder.decode("", "") : name;
        this.value = value == null ? StringDecoder.decode("", "") : value;
        if (attributes == null) {
            this.attributes = Collections.emptyMap();
        } else {
            // Keys that differ only in case collapse into one entry: for source keys "Path" then
            // "path", the first key's spelling is kept with the later value.
            TreeMap<String, String> temp = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o1.compareToIgnoreCase(o2);
                }
            });
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                temp.put(entry.getKey(), entry.getValue());
            }
            this.attributes = Collections.unmodifiableMap(temp);
        }
    }

    /**
     * Returns the index of whichever of '=' (code 61) or ';' (code 59) comes first at or after
     * pos, or buf.length() if neither occurs; for "a=b;c", pos 0 gives 1, pos 2 gives 3 and pos 4
     * gives 5.
     */
    public static int findDelimiter(String buf, int pos) {
        int idxEqual = buf.indexOf(61, pos);
        int idxSemi = buf.indexOf(59, pos);
        if (idxEqual == -1 && idxSemi == -1) {
            return buf.length();
        }
        if (idxEqual == -1) {
            return idxSemi;
        }
        if (idxSemi == -1) {
            return idxEqual;
        }
        return idxEqual < idxSemi ? idxEqual : idxSemi;
    }

    public Map<String, String> getAttributes() {
        return this.attributes;
    }


    public String getValue() {
        return this.value;
    }


    public String getName() {
        return this.name;
    }


    public boolean hasNoValue() {
        return getValue().equals(UNSET);
    }


    public boolean hasNoName() {
        return getName().equals(UNSET);
    }


    /**
     * Returns true when either cookie has an UNSET name. Otherwise the names must match ignoring
     * case, and an UNSET value on either side matches any value.
     */
    public boolean matchesCookie(Cookie cookie) {
        if (cookie == null) {
            return false;
        }
        if (!this.name.equals(UNSET) && !cookie.name.equals(UNSET)) {
            if (this.name.equalsIgnoreCase(cookie.name) && (this.value.equals(UNSET) || cookie.value.equals(UNSET))) {
                return true;
            }
            return this.name.equalsIgnoreCase(cookie.name) && this.value.equalsIgnoreCase(cookie.value);
        }
        return true;
    }


    // Reads one attribute starting at pos into result and returns the position after it.
    public static int parseAttribute(Map<String, String> result, String cookieString, int pos) {
        // For "Secure; Path=/" at pos 0 the name is "Secure" and idx stops on the ';' at 6, so the
        // value is empty and 7 is returned. The next call reads "Path", sets idx to 13 and stores
        // "/".
        int idx = findDelimiter(cookieString, pos);
        String attribName = cookieString.substring(pos, idx).trim();
        // Only '=' is skipped. If the name ended at ';', idx stays on it, so the loop stops at
        // once with an empty value.
        if (idx < cookieString.length() && cookieString.charAt(idx) == '=') {
            idx++;
        }
        StringBuilder builder = new StringBuilder(cookieString.length() - idx);
        boolean quoted = false;
        boolean escaped = false;
        while (true) {
            if (idx >= cookieString.length()) {
                break;
            }
            char ch = cookieString.charAt(idx);
            // An unescaped quote toggles quoted mode and is dropped, so a="x;y" stores x;y. An
            // escaped quote is kept literally.
            if (ch == '\"') {
                if (!escaped) {
                    quoted = !quoted;
                } else {
                    builder.append(ch);
                }
                escaped = false;
            } else if (ch == ';') {
                if (!quoted) {
                    idx++;
                    break;
                }
                builder.append(ch);
            } else if (ch == '\\') {
                if (!escaped) {
                    escaped = true;
                } else {
                    builder.append(ch);
                    escaped = false;
                }
            } else {
                builder.append(ch);
            }
            idx++;
        }
        // Both name and value are trimmed, and a repeated name overwrites the earlier entry in
        // result.
        result.put(attribName, builder.toString().trim());
        return idx;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(toNameValueString());
        if (getAttributes() != null || getAttributes().size() > 0) {
            // Attributes are appended after the name=value text in the map's key order, which is
            // case-insensitive alphabetical for maps built by the constructor.
            Iterator<String> it = getAttributes().keySet().iterator();
            while (it.hasNext()) {
                String attr = it.next();
                builder.append(StringDecoder.decode("", ""));
                builder.append(attr);
                builder.append(StringDecoder.decode("", ""));
                androidx.appcompat.app.e_2.a(builder, getAttributes().get(attr), "bA==\n", "TjT1MM0ILYI=\n");
            }
        }
        return builder.toString();
    }

    public static Cookie parse(String cookieString) throws IllegalArgumentException {
        String nameAndValue;
        String attributesPart;
        if (cookieString == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // Text after the separator, trimmed, becomes the attribute part. Without a separator the
        // whole input is the name/value part.
        int idx = cookieString.indexOf(StringDecoder.decode("", ""));
        if (idx > -1) {
            attributesPart = cookieString.substring(idx + 1).trim();
            nameAndValue = cookieString.substring(0, idx);
        } else {
            nameAndValue = cookieString;
            attributesPart = null;
        }
        String name = null;
        String value = null;
        String[] parts = nameAndValue.split(StringDecoder.decode("", ""));
        // Exactly two pieces give a trimmed name and value. Input equal to UNSET gives an unnamed
        // cookie, and anything else raises IllegalArgumentException.
        if (parts.length < 2 && nameAndValue.equals(UNSET)) {
            name = UNSET;
            value = UNSET;
        } else if (parts.length == 2) {
            name = parts[0].trim();
            value = parts[1].trim();
        } else {
            throw new IllegalArgumentException(androidx.appcompat.view.a_2.a("YjjytpXqxnxVOem3gOrFaVUj7r7d6g==\n", "J0qA2efKth0=\n", new StringBuilder(), nameAndValue));
        }
        if (attributesPart == null || attributesPart.length() <= 0) {
            return new Cookie(name, value);
        }
        HashMap<String, String> attributes = new HashMap<>();
        int pos = 0;
        // Each parseAttribute call moves pos forward by at least one character, even past a stray
        // '=' or ';', so this loop always ends.
        while (pos < attributesPart.length()) {
            pos = parseAttribute(attributes, attributesPart, pos);
        }
        // The HashMap is copied into the constructor's case-insensitive map, so attribute lookups
        // ignore the case used in the text.
        return new Cookie(name, value, attributes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Cookie cookie = (Cookie) obj;
        // Attributes are compared by Map.equals, then value and name ignoring case.
        if (this.attributes != null ? this.attributes.equals(cookie.attributes) : cookie.attributes == null) {
            return this.value.equalsIgnoreCase(cookie.value) && this.name.equalsIgnoreCase(cookie.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Lower-casing before hashing keeps cookies that differ only in letter case in the same
        // hash bucket; 31 combines the field hashes.
        int result2 = (this.name.toLowerCase().hashCode() * 31) + this.value.toLowerCase().hashCode();
        Map<String, String> map = this.attributes;
        return (result2 * 31) + (map != null ? map.hashCode() : 0);
    }

    public String toNameValueString() {
        return getName() + StringDecoder.decode("", "") + getValue();
    }
}
