/*
 * Holds a reflected Method together with a JSONObject of parameters, both public and mutable.
 */
package jp.ixmevo.android.fighter.ndkhelper;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage
{
    public Method		methodToCall;
    public JSONObject	methodParams;
}
