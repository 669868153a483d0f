/*
 * Stand-in for stetho-realm (com.uphyca.stetho_realm.RealmInspectorModulesProvider): builds the
 * inspector modules for Stetho's Chrome DevTools link. The Realm stand-in keeps its data in memory
 * with no database files to show, so this hands on Stetho's default modules without a Realm view.
 */
package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;

public class RealmInspectorModulesProvider implements InspectorModulesProvider {
    private final InspectorModulesProvider defaults;

    private RealmInspectorModulesProvider(Context context) {
        defaults = Stetho.defaultInspectorModulesProvider(context);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public Iterable<ChromeDevtoolsDomain> get() {
        return defaults.get();
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public RealmInspectorModulesProvider build() {
            return new RealmInspectorModulesProvider(context);
        }
    }
}
