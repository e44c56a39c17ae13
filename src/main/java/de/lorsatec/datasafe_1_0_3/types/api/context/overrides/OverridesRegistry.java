package de.lorsatec.datasafe_1_0_3.types.api.context.overrides;

import java.util.function.Function;

/**
 * Holds the classes that replace the library's defaults: each is built from the arguments the
 * default would have been built with.
 */
public interface OverridesRegistry {

    /**
     * @return the override of type built from args, or null when none is registered.
     */
    <T, A> T findOverride(Class<T> type, A args);

    <T, A> void override(Class<T> type, Function<A, T> ctor);
}
