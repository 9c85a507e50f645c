/*
 * Carries one commodity row's four column values, all as strings.
 */
package com.norravo.krushik.handler;

import java.io.Serializable;

public class MandiData implements Serializable {
    public String id;
    public String name;
    public String cityId;
    public String flag;

}
