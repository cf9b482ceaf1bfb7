/*
 * Single-method contract mapping a LoadedResource and LoadOptions to a LoadedResource.
 */
package app.typemap;

import load.LoadOptions;

import resource.LoadedResource;

public interface Converter {
    LoadedResource transform(LoadedResource resource, LoadOptions options);
}
