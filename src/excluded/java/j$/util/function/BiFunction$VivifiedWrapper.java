/*
 * Adapts a java.util.function.BiFunction to the j$ BiFunction interface, and every call is handed
 * on to the instance held in field a. The constructor is private, so convert is the only way to
 * build a wrapper.
 */
package j$.util.function;

public final class BiFunction$VivifiedWrapper implements BiFunction {
    public final java.util.function.BiFunction a;

    private BiFunction$VivifiedWrapper(java.util.function.BiFunction delegate) {
        this.a = delegate;
    }

    /**
     * Returns null for null input. Otherwise it unwraps b_2 values or routes BinaryOperator values
     * first, so only other BiFunctions get a new wrapper.
     */
    public static BiFunction convert(java.util.function.BiFunction biFunction) {
        if (biFunction == null) {
            return null;
        }
        if (biFunction instanceof b_2) {
            return ((b_2) biFunction).a;
        }
        if (biFunction instanceof java.util.function.BinaryOperator) {
            return f_2.a((java.util.function.BinaryOperator) biFunction);
        }
        return new BiFunction$VivifiedWrapper(biFunction);
    }

    @Override
    public final BiFunction andThen(Function function) {
        // The composed java function goes back through convert, so the caller again gets a j$
        // BiFunction.
        return convert(this.a.andThen(E.a(function)));
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.a.apply(obj, obj2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Unwrapping makes two wrappers compare by their delegates, which matches hashCode.
        if (obj instanceof BiFunction$VivifiedWrapper) {
            obj = ((BiFunction$VivifiedWrapper) obj).a;
        }
        return this.a.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
