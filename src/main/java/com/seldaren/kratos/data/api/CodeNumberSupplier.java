/*
 * Wraps an integer code as a Supplier that turns it into a default DataClient.Code only when get
 * is called.
 */
package com.seldaren.kratos.data.api;

final class CodeNumberSupplier implements com.annimon.stream.function.Supplier {

    private final int code;

    private CodeNumberSupplier(int code) {
        this.code = code;
    }

    /**
     * Each call builds a new instance, since the constructor is private.
     */
    public static com.annimon.stream.function.Supplier of(int code) {
        return new CodeNumberSupplier(code);
    }

    private static com.annimon.stream.function.Supplier create(int code) {
        return new CodeNumberSupplier(code);
    }

    @Override
    public Object get() {
        // Resolution runs again on every get call.
        return DataClient.Code.defaultForCodeNum(this.code);
    }
}
