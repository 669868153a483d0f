/*
 * Returns the EditNickNameFragment held by EditNickNameModule. Because the module simply returns
 * its stored field, repeated get() calls all yield the fragment the module was constructed with.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.EditNickNameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditNickNameModule_ProvideEditNickNameFragmentFactory implements Factory<EditNickNameFragment> {
    private final EditNickNameModule module;

    public EditNickNameModule_ProvideEditNickNameFragmentFactory(EditNickNameModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EditNickNameFragment get() {
        // If the module holds a null fragment, this throws a NullPointerException with the message
        // below instead of returning null.
        return Preconditions.checkNotNull(
                module.provideEditNickNameFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditNickNameFragment> create(EditNickNameModule module) {
        return new EditNickNameModule_ProvideEditNickNameFragmentFactory(module);
    }
}
