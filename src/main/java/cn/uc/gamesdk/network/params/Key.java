/*
 * Gives each marked field the key it is written under; RUNTIME retention is what lets Params read
 * the annotation by reflection.
 */
package cn.uc.gamesdk.network.params;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a field of a Params subclass in its JSON form.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Key {
    String value();
}
