// Stand-in for cn.gundam.sdk.shell.even.Subscribe of the UC channel SDK: marks a method of an
// SDKEventReceiver that the SDK calls for the event number event().
package cn.gundam.sdk.shell.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
	int event();
}
