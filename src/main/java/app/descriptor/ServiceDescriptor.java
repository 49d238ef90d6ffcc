/*
 * Assembles a set of related text keys for one service from a shared prefix, and carries them as a
 * plain mutable holder. create feeds each prefix-plus-suffix string into a Builder, and build
 * passes that Builder to the private constructor; fromResource instead hands the lookup to
 * AppConfig. After construction every field stays publicly readable and writable, both directly
 * and through the getters and setters, so nothing keeps the values fixed.
 */
package app.descriptor;

import app.deviceid.AppConfig;
import builder.StringBuilders;
import app.telemetry.KeyBuilder;
import app.text.StringDecoder;

public class ServiceDescriptor
{
  /**
   * Each suffix constant is resolved once, at class initialization, through StringDecoder, and
   * create appends it to the caller's prefix to form one field's text.
   */
  public static final String primarySuffix = StringDecoder.decode("", "");

  public static final String secondarySuffix = StringDecoder.decode("", "");

  public static final String tertiarySuffix = StringDecoder.decode("", "");

  public static final String aliasSuffix = StringDecoder.decode("",
      "");

  public static final String hintSuffix = StringDecoder.decode("", "");

  public static final String categorySuffix = StringDecoder.decode("", "");

  public static final String tooltipSuffix = StringDecoder.decode("","");

  public static final String valueSuffix = StringDecoder.decode("", "");

  public static final String extraSuffix = StringDecoder.decode("", "");

  public static final String footerSuffix = StringDecoder.decode("", "");

  public static final String labelSuffix = StringDecoder.decode("", "");

  /**
   * The instance fields are public and mutable; the getters and setters below pass values straight
   * through with no checks, so a null is stored as given.
   */
  public String primaryText;

  public String secondaryText;

  public String tertiaryText;

  public String[] aliases;

  public String hint;

  public String category;

  public String tooltip;

  public String label;

  public String value;

  public String extra;

  public String footer;

  /**
   * Copies references only, so the builder and the new descriptor share the same aliases array;
   * changing an element through either one changes both.
   */
  private ServiceDescriptor( Builder builder ) {
    this.primaryText = builder.primaryText;
    this.secondaryText = builder.secondaryText;
    this.tertiaryText = builder.tertiaryText;
    this.aliases = builder.aliases;
    this.hint = builder.hint;
    this.category = builder.category;
    this.tooltip = builder.tooltip;
    this.label = builder.label;
    this.value = builder.value;
    this.extra = builder.extra;
    this.footer = builder.footer;
  }

  /**
   * Fills all eleven fields from the same prefix: each text field gets its own suffix appended,
   * and the aliases array is built from the prefix plus any extra suffixes. The order of the
   * builder calls does not matter, because each call sets a separate field.
   */
  public static ServiceDescriptor create( String prefix, String[] suffixes ) {
    Builder builder = new Builder();
    builder.withPrimaryText( StringBuilders.create( prefix ).append( primarySuffix ).toString() );
    builder.withSecondaryText( StringBuilders.create( prefix ).append( secondarySuffix )
        .toString() );
    builder.withTertiaryText( StringBuilders.create( prefix ).append( tertiarySuffix )
        .toString() );
    builder.withExtra( StringBuilders.create( prefix ).append( extraSuffix ).toString() );
    builder.withValue( StringBuilders.create( prefix ).append( valueSuffix ).toString() );
    // The first alias comes from the prefix, any further ones from the given suffixes
    if ( ( suffixes == null ) || ( suffixes.length == 0 ) ) {
      builder.withAliases( new String[] { KeyBuilder.join(prefix, aliasSuffix ) } );
    } else {
      // Holds one slot more than there are suffixes, for the prefix-based alias; for example, two
      // suffixes give an array of three, where index 1 comes from suffixes[0] and index 2 from
      // suffixes[1].
      String[] allAliases = new String[suffixes.length + 1];
      allAliases[0] = KeyBuilder.join(prefix, aliasSuffix );
      for (int i = 1; i < allAliases.length; i++) {
        // Unlike index 0, further aliases use plain string concatenation instead of
        // KeyBuilder.join, and a null element in suffixes becomes the text "null" followed by the
        // alias suffix.
        allAliases[i] = ( suffixes[( i - 1 )] + aliasSuffix );
      }
      builder.withAliases( allAliases );
    }
    builder.withHint( StringBuilders.create( prefix ).append( hintSuffix ).toString() );
    builder.withCategory( StringBuilders.create( prefix ).append( categorySuffix ).toString() );
    builder.withTooltip( StringBuilders.create( prefix ).append( tooltipSuffix ).toString() );
    builder.withLabel( StringBuilders.create( prefix ).append( labelSuffix ).toString() );
    builder.withFooter( StringBuilders.create( prefix ).append( footerSuffix ).toString() );
    return builder.build();
  }

  /**
   * Delegates entirely to AppConfig.getConfig, passing the resource id unchanged.
   */
  public static ServiceDescriptor fromResource( int resourceId ) {
    return AppConfig.getConfig( resourceId );
  }

  public String getCategory() {
    return this.category;
  }
  
  public String getTertiaryText() {
    return this.tertiaryText;
  }

  public String getExtra() {
    return this.extra;
  }

  public String getValue() {
    return this.value;
  }

  public String getLabel() {
    return this.label;
  }

  public String getFooter() {
    return this.footer;
  }

  public String getTooltip() {
    return this.tooltip;
  }

  public String getPrimaryText() {
    return this.primaryText;
  }

  public String getSecondaryText() {
    return this.secondaryText;
  }

  /**
   * Returns the stored array itself, so a caller that modifies it alters this descriptor's
   * aliases.
   */
  public String[] getAliases() {
    return this.aliases;
  }

  public String getHint() {
    return this.hint;
  }

  public void setExtra( String text ) {
    this.extra = text;
  }

  public void setValue( String value ) {
    this.value = value;
  }

  public void setCategory( String category ) {
    this.category = category;
  }

  public void setTertiaryText( String tertiaryText ) {
    this.tertiaryText = tertiaryText;
  }
  
  public void setLabel( String label ) {
    this.label = label;
  }

  public void setTooltip( String tooltip ) {
    this.tooltip = tooltip;
  }

  public void setPrimaryText( String primaryText ) {
    this.primaryText = primaryText;
  }

  public void setSecondaryText( String secondaryText ) {
    this.secondaryText = secondaryText;
  }

  public void setAliases( String[] aliases ) {
    this.aliases = aliases;
  }

  public void setHint( String hint ) {
    this.hint = hint;
  }

  /**
   * Collects field values for one descriptor; each with-method sets one field and returns the same
   * builder for chaining, and any field left unset stays null in the built descriptor. build can
   * be called more than once, and each call produces a new descriptor that shares the same
   * references.
   */
  public static class Builder
  {

    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String[] aliases;
    public String hint;
    public String category;
    public String tooltip;
    public String label;
    public String value;
    public String extra;
    public String footer;

    public ServiceDescriptor build() {
      return new ServiceDescriptor( this );
    }

    public Builder withExtra( String value ) {
      this.extra = value;
      return this;
    }

    public Builder withValue( String value ) {
      this.value = value;
      return this;
    }

    public Builder withCategory( String category ) {
      this.category = category;
      return this;
    }

    public Builder withTertiaryText( String tertiaryText ) {
      this.tertiaryText = tertiaryText;
      return this;
    }

    public Builder withLabel( String label ) {
      this.label = label;
      return this;
    }

    public Builder withFooter( String footer ) {
      this.footer = footer;
      return this;
    }

    public Builder withTooltip( String tooltip ) {
      this.tooltip = tooltip;
      return this;
    }

    public Builder withPrimaryText( String primaryText ) {
      this.primaryText = primaryText;
      return this;
    }

    public Builder withSecondaryText( String secondaryText ) {
      this.secondaryText = secondaryText;
      return this;
    }

    public Builder withAliases( String[] aliases ) {
      this.aliases = aliases;
      return this;
    }

    public Builder withHint( String hint ) {
      this.hint = hint;
      return this;
    }
  }
}
