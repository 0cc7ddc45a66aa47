// Stand-in for Forge's Configuration, in Java for the static import of CATEGORY_GENERAL.
package net.minecraftforge.common.config;

public class Configuration extends ConfigFile {
    public static final String CATEGORY_GENERAL = "general";

    public Configuration(java.io.File file) {
        super(file);
    }
}
