package com.zenvivo.android.b2c.privacy.plugin.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PrivacyMethodProxy only used to describe methods that need modify directly.
 **/

@SuppressWarnings("unused")
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface PrivacyMethodProxy {
    /**
     * This field describes the target Java class.
     * Its default value is Object.class.
     *
     * @return Java class
     */
    Class originalClass() default Object.class;

    /**
     * This field describes the target Java class name.
     * Its default value is empty string.
     *
     * @return Java class name
     */
    String originalClassName() default "";

    /**
     * The original method name.
     *
     * <p>
     * For example:
     *
     * <pre class="prettyprint">
     *     &#64;PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getDeviceId")
     *     public static String getDeviceId(TelephonyManager telephonyManager) {
     *          // method content.
     *    }
     *  </pre>
     *
     * @return Java method.
     */
    String originalMethod() default "";

    /**
     * Original method opcode like INVOKESTATIC or INVOKEVIRTUAL.
     *
     * <p>
     * For example, when you replace `telephonyManager(android.telephony.TelephonyManager).getDeviceId()java.lang.String` method,
     * you know TelephonyManager is a object, so you need to use `originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL` to modify.
     * <pre class="prettyprint">
     *     &#64;PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getDeviceId", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL)
     *     public static String getDeviceId(TelephonyManager telephonyManager) {
     *          // method content.
     *    }
     * </pre>
     *  Original opcode default value is INVOKESTATIC.
     * @return originalOpcode
     */
    MethodInvokeOpcode originalOpcode() default MethodInvokeOpcode.INVOKESTATIC;


    /**
     * Whether all matching calls are revised. Default is false.
     *
     * @return reviseAll
     */
    boolean reviseAll() default false;

    /**
     * Specify a modify group name. Default is empty string.
     * @return groupName
     */
    String reviseGroup() default "";
}
