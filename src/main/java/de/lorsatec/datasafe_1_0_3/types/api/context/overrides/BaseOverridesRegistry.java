/*
 * Keeps one builder function per class in a ConcurrentHashMap; registering a class again replaces
 * its builder.
 */
package de.lorsatec.datasafe_1_0_3.types.api.context.overrides;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class BaseOverridesRegistry implements OverridesRegistry {

    private final Map<Class<?>, Function<?, ?>> overrides = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T, A> T findOverride(Class<T> type, A args) {
        Function<A, ?> ctor = (Function<A, ?>) overrides.get(type);
        // Null when no builder is registered; type.cast throws ClassCastException if the builder
        // returns another type.
        return null == ctor ? null : type.cast(ctor.apply(args));
    }

    @Override
    public <T, A> void override(Class<T> type, Function<A, T> ctor) {
        overrides.put(type, ctor);
    }
}
