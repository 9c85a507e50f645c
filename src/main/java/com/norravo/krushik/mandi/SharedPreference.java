/*
 * Empty class holding no state; its constructor only calls Object's constructor.
 */
package com.norravo.krushik.mandi;

public class SharedPreference {

    public SharedPreference() {
        super();
    }
}
