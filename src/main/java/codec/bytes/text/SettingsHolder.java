/*
 * A BaseActionItem subtype that only adds a public Settings2 field.
 */
package codec.bytes.text;

public class SettingsHolder extends BaseActionItem  {

    public Settings2 settings;

}
