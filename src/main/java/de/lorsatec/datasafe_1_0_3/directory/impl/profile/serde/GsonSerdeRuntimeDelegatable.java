/*
 * Chooses, once per construction, the GsonSerde that receives forwarded Gson calls. Unlike
 * wrappers that keep a nullable delegate, this one always has a target, and its forwarding methods
 * are generated by Lombok instead of being written out.
 */
package de.lorsatec.datasafe_1_0_3.directory.impl.profile.serde;

import com.google.gson.Gson;

import de.lorsatec.datasafe_1_0_3.encrypiton.api.keystore.PublicKeySerde;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;

import java.util.function.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;

import lombok.experimental.Delegate;

/**
 * Wrapper to delegate construction of {@link GsonSerde} delegate through {@link OverridesRegistry}.
 * Every Gson method goes to the override, or to a GsonSerde built from the same arguments.
 */
public class GsonSerdeRuntimeDelegatable extends GsonSerde {

    /**
     * Lombok generates a forwarding method for each public method of Gson, and all of them call
     * this field.
     */
    @Delegate(types = Gson.class)
    private final GsonSerde delegate;

    @Inject
    public GsonSerdeRuntimeDelegatable(@Nullable OverridesRegistry context, PublicKeySerde pubSerde) {
        super(pubSerde);

        ArgumentsCaptor argumentsCaptor = new ArgumentsCaptor(pubSerde);
        GsonSerde override = null != context ? context.findOverride(GsonSerde.class, argumentsCaptor) : null;
        // This is the fallback when there is no registry or no override: a fresh GsonSerde,
        // separate from the superclass state built by super(pubSerde).
        delegate = null != override ? override : new GsonSerde(pubSerde);
    }

    public static void overrideWith(OverridesRegistry context, Function<ArgumentsCaptor, GsonSerde> ctorCaptor) {
        context.override(GsonSerde.class, args -> ctorCaptor.apply((ArgumentsCaptor) args));
    }

    public static class ArgumentsCaptor {

        private final PublicKeySerde pubSerde;

        private ArgumentsCaptor(PublicKeySerde pubSerde) {
            this.pubSerde = pubSerde;
        }

        public PublicKeySerde getPubSerde() {
            return pubSerde;
        }
    }
}
