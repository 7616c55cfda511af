/* Stand-in for the Brasaria billing SDK's payment callback: the methods that HondyBrasaria overrides. */
package brasaria.android.callback;

public interface Brasaria_PaymentCallBack
{
	void Brasaria_PaymentSuccess(int code, String ssId, String pbId);
	void Brasaria_PaymentFail(int code, String ssId, String pbId);
	void Brasaria_OrderSuccess(int code, String ssId, String pbId);
}
