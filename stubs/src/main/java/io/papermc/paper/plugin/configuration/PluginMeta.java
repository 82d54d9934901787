// Stand-in for the Paper API: a plug-in's metadata.
package io.papermc.paper.plugin.configuration;

public interface PluginMeta {
    String getVersion();
}
