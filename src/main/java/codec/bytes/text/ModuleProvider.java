/*
 * Exposes primary and secondary lists of ModuleDescriptorImpl plus a set of them, leaving their
 * source to implementations.
 */
package codec.bytes.text;

import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

public interface ModuleProvider {
    List<ModuleDescriptorImpl> getPrimaryModules();

    List<ModuleDescriptorImpl> getSecondaryModules();

    Set<ModuleDescriptorImpl> getModuleSet();
}
