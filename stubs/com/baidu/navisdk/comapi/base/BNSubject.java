/* Stand-in for com.baidu.navisdk.comapi.base.BNSubject (Baidu navigation SDK, not available): what observers are told about. */
package com.baidu.navisdk.comapi.base;

public abstract class BNSubject {
}
