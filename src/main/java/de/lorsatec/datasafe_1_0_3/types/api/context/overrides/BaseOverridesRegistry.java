package de.lorsatec.datasafe_1_0_3.types.api.context.overrides;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class BaseOverridesRegistry implements OverridesRegistry {

    private final Map<Class<?>, Function<Object, ?>> overrides = new ConcurrentHashMap<>();

    @Override
    public <T> T findOverride(Class<T> type, Object args) {
        Function<Object, ?> ctor = overrides.get(type);
        return null == ctor ? null : type.cast(ctor.apply(args));
    }

    @Override
    public <T> void override(Class<T> type, Function<Object, T> ctor) {
        overrides.put(type, ctor);
    }
}
