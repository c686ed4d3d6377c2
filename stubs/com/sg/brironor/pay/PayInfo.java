// Stand-in for com.sg.brironor.pay.PayInfo of the pay/ad SDK: one pay index's price (in fen) and name.
package com.sg.brironor.pay;

public class PayInfo {
	public int price;
	public String name;

	public PayInfo(int price, String name) {
		this.price = price;
		this.name = name;
	}
}
