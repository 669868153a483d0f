// Stand-in for Realm's io.realm.DynamicRealmObject (realm-java): one stored object read and written by
// field name.
package io.realm;

public class DynamicRealmObject {

    private final Object object;

    DynamicRealmObject(Object object) {
        this.object = object;
    }

    /**
     * This returns Object, where Realm's DynamicRealmObject.get is generic in its return type.
     */
    public Object get(String fieldName) {
        return ModelInfo.get(ModelInfo.of(object.getClass()).field(fieldName), object);
    }

    public void set(String fieldName, Object value) {
        ModelInfo.set(ModelInfo.of(object.getClass()).field(fieldName), object, value);
    }
}
