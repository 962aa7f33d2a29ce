package unnamed;

/** Stand-in: the name DefinitionFactory gives ClassRefs (TypeKeys.of = Reflection.getOrCreateKotlinClass). */
public class TypeKeys extends ClassRefs {
}
