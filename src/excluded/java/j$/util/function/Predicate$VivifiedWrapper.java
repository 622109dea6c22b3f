/*
 * Adapts a platform java.util.function.Predicate to the j$ Predicate interface by forwarding each
 * call to the held delegate, with predicate-returning methods passing their results back through
 * convert.
 */
package j$.util.function;

/**
 * Wraps a {@code java.util.function.Predicate} as a {@code Predicate}.
 */
public final class Predicate$VivifiedWrapper implements Predicate {
    public final java.util.function.Predicate a;

    private Predicate$VivifiedWrapper(java.util.function.Predicate delegate) { this.a = delegate; }

    public static Predicate convert(java.util.function.Predicate delegate) {
        // Null stays null, and an instance of D0 yields its own a field instead of a new wrapper.
        return (delegate == null) ? null : (delegate instanceof D0) ? ((D0) delegate).a : new Predicate$VivifiedWrapper(delegate);
    }

    @Override
    public final Predicate and(Predicate other) {
        // The combined platform predicate is wrapped again through convert.
        return convert(a.and(D0.a(other)));
    }

    @Override
    public final boolean equals(Object other) {
        // When other is also a wrapper, its delegate is compared, so equality follows the
        // delegates' equals.
        return a.equals(other instanceof Predicate$VivifiedWrapper ? ((Predicate$VivifiedWrapper) other).a : other);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    @Override
    public final Predicate negate() {
        return convert(a.negate());
    }

    @Override
    public final Predicate or(Predicate other) {
        return convert(a.or(D0.a(other)));
    }

    @Override
    public final boolean test(Object arg) {
        return a.test(arg);
    }
}
