/*
 * Single-method contract that builds a ProvidedModel from the given ProviderArgs.
 */
package codec.bytes.text;

public interface ComponentProvider {

    ProvidedModel provide(ProviderArgs args);

}
