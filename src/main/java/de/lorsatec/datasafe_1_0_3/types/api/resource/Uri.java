/*
 * Wraps java.net.URI with the path operations resources need; each operation returns a new Uri and
 * leaves this one unchanged.
 */
package de.lorsatec.datasafe_1_0_3.types.api.resource;

import java.net.URI;

import lombok.EqualsAndHashCode;

/**
 * Location of a resource; paths are kept relative until resolved against a container.
 */
@EqualsAndHashCode
public class Uri {

    private final URI wrapped;

    public Uri(URI wrapped) {
        this.wrapped = wrapped;
    }

    public Uri(String path) {
        this(URI.create(path));
    }

    public URI asURI() {
        return wrapped;
    }

    /**
     * True only when the wrapped text has no characters at all.
     */
    public boolean isEmpty() {
        return wrapped.toString().isEmpty();
    }

    /**
     * URI.resolve replaces the last segment unless the base ends in a slash: "a/b" resolving "c"
     * gives "a/c", but "a/b/" gives "a/b/c".
     */
    public Uri asDir() {
        String text = wrapped.toString();
        return text.endsWith("/") ? this : new Uri(URI.create(text + "/"));
    }

    public Uri resolve(String relative) {
        return resolve(new Uri(URI.create(relative)));
    }

    public Uri resolve(Uri relative) {
        return new Uri(wrapped.resolve(relative.asURI()));
    }

    public Uri relativize(Uri other) {
        return new Uri(wrapped.relativize(other.asURI()));
    }

    public String toASCIIString() {
        return wrapped.toASCIIString();
    }

    @Override
    public String toString() {
        return wrapped.toString();
    }
}
