package de.lorsatec.datasafe_1_0_3.types.api.context.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that has a RuntimeDelegatable subclass, through which an
 * {@link de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry} can replace it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RuntimeDelegate {
}
