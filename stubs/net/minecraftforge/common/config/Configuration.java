// Stand-in for Forge's Configuration: categories of properties, kept as "category.key=value" lines under their comments.
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private final Map<String, String> stored = new HashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    // A list has a line for each value.
    public void load() throws IOException {
        if (file.exists()) for (String line : Files.readAllLines(file.toPath())) {
            String[] pair = line.split("=", 2);
            if (pair.length == 2 && !line.startsWith("#")) stored.merge(pair[0], pair[1], (a, b) -> a + "\n" + b);
        }
    }

    public void save() throws IOException {
        StringBuilder text = new StringBuilder();
        categories.forEach((name, category) -> category.getProperties().forEach((key, property) -> {
            String prefix = name + "." + key + "=";
            text.append("# " + property.getComment() + "\n" + prefix + property.getString().replace("\n", "\n" + prefix) + "\n");
        }));
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    public boolean hasChanged() {
        return changed;
    }

    // A dot in the name makes a category the child of the part before it.
    public ConfigCategory getCategory(String name) {
        if (!categories.containsKey(name) && name.contains(".")) getCategory(name.substring(0, name.lastIndexOf('.'))).getChildren().add(categories.computeIfAbsent(name, ConfigCategory::new));
        return categories.computeIfAbsent(name, ConfigCategory::new);
    }

    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        String value = stored.get(category + "." + key);
        changed |= value == null;
        return getCategory(category).getProperties().computeIfAbsent(key, name -> new Property(name, value == null ? defaultValue : value, comment));
    }

    @Override
    public String toString() {
        return file.getAbsolutePath();
    }
}
