/*
 * Checks two core types: an overrides registry that gives null until a factory is registered and
 * afterwards builds the override from the lookup argument, only for the class it was registered
 * under; and a private resource whose location is its encrypted path under its container.
 */
package de.lorsatec.datasafe_1_0_3.types.api;

import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.BaseOverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.context.overrides.OverridesRegistry;
import de.lorsatec.datasafe_1_0_3.types.api.resource.BasePrivateResource;
import de.lorsatec.datasafe_1_0_3.types.api.resource.Uri;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class TypesTest {

    @Test
    void overrideIsBuiltFromCapturedArgumentsAndAbsentWhenNotRegistered() {
        OverridesRegistry registry = new BaseOverridesRegistry();
        assertNull(registry.findOverride(CharSequence.class, "args"));

        registry.override(CharSequence.class, args -> "built from " + args);

        // The factory receives the lookup argument, so "captured" turns into "built from
        // captured".
        assertEquals("built from captured", registry.findOverride(CharSequence.class, "captured"));
        assertNull(registry.findOverride(Number.class, "captured"));
    }

    @Test
    void privateResourceLiesAtItsEncryptedPathInItsContainer() {
        Uri container = new Uri("file:///root/private/");

        // The plain path plays no part in the location; only the encrypted path is placed under
        // the container.
        assertEquals(new Uri("file:///root/private/enc/path"),
                new BasePrivateResource(container, new Uri("enc/path"), new Uri("plain/path")).location());
        // With no paths given, the location is the container itself.
        assertEquals(container, new BasePrivateResource(container).location());
    }
}
