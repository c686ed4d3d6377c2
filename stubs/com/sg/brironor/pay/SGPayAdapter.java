// Stand-in for com.sg.brironor.pay.SGPayAdapter of the pay/ad SDK (an operator pay adapter; only
// passed around as a parameter type).
package com.sg.brironor.pay;

public interface SGPayAdapter {
}
