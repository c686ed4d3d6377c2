// Stand-in for cn.gundam.sdk.shell.param.SDKParams of the UC channel SDK: named call parameters.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
