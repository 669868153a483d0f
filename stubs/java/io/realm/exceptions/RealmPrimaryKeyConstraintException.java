// Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException (realm-java): copyToRealm of a key already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
