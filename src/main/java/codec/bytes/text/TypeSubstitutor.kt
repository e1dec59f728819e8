/*
 * Builds type substitutions that map type constructors to replacement projections, either from an
 * explicit map or from a constructor's parameters paired with arguments. A lookup by type goes
 * through the type's constructor, so get delegates to getByConstructor. The companion factories
 * all end in createMapSubstitution, which wraps a map in an anonymous subclass, or in
 * IndexedSubstitution for positional pairing.
 */
package codec.bytes.text

abstract class TypeSubstitutor : TypeSubstitution() {

    /**
     * Returns the projection that replaces the given constructor; the map-backed subclass returns
     * null when there is no entry.
     */
    abstract fun getByConstructor(key: TypeConstructor): TypeProjection?

    override fun get(key: AdType): TypeProjection? = this.getByConstructor(key.getConstructor())

    companion object {
        @JvmStatic
        public fun create(substitutionContext: Map<TypeConstructor, TypeProjection>): TypeSubstitutor {
            return TypeSubstitutor.createFromMap(substitutionContext);
        }

        @JvmStatic
        public fun createWithArguments(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
            return TypeSubstitutor.createSubstitution(typeConstructor, arguments);
        }

        public fun createFromMap(map: Map<TypeConstructor, TypeProjection>): TypeSubstitutor {
            return TypeSubstitutor.createMapSubstitution(map);
        }

        // Pairs the type's own constructor with its arguments, so for Box<Int> the parameter of
        // Box is mapped to Int's projection.
        public fun createForType(kotlinType: AdType): TypeSubstitution {
            return TypeSubstitutor.createSubstitution(kotlinType.getConstructor(), kotlinType.getArguments());
        }

        // The map is held by reference, so later changes to a mutable map are seen by
        // getByConstructor and isEmpty; the flag defaults to false and is only reported back
        // through approximateContravariantCapturedTypes.
        public fun createMapSubstitution(
            map: Map<TypeConstructor, TypeProjection>,
            approximateContravariantCapturedTypes: Boolean = false,
        ): TypeSubstitutor {
            return object : TypeSubstitutor() {
                override fun getByConstructor(key: TypeConstructor): TypeProjection? = map.get(key);

                override val isEmpty: Boolean
                    get() = map.isEmpty();

                override fun approximateContravariantCapturedTypes(): Boolean {
                    return approximateContravariantCapturedTypes;
                }
            }
        }

        // When the last parameter is not captured from an outer declaration, parameters and
        // arguments are paired by position in IndexedSubstitution.
        public fun createSubstitution(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
            val parameters: List<TypeParameter> = typeConstructor.getParameters();
            // A last parameter captured from an outer declaration needs a substitution keyed by constructor
            if (parameters.lastOrNull()?.isCapturedFromOuterDeclaration() == true) {
                // zip stops at the shorter list, so with 3 parameters and 2 arguments only the
                // first two constructors get entries; a repeated constructor keeps the later
                // argument after toMap.
                return TypeSubstitutor.createMapSubstitution(
                    typeConstructor.getParameters().map { it.getTypeConstructor() }.zip(arguments).toMap()
                );
            }
            return IndexedSubstitution(parameters, arguments);
        }
    }
}
