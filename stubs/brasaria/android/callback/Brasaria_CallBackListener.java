/* Stand-in for the Brasaria billing SDK's listener: the methods that HondyBrasaria overrides. */
package brasaria.android.callback;

public interface Brasaria_CallBackListener
{
	void Brasaria_InitSuccess();
	void Brasaria_InitFail(int errorCode);
	void Brasaria_LoginSuccess(String ssId, String versionInfo);
	void Brasaria_SwitchingAccount(boolean switched, String ssId, String versionInfo);
	void Brasaria_LoginFail(int errorCode);
	void Brasaria_LogoutSuccess();
	void Brasaria_LogoutFail(int errorCode);
	void Brasaria_ExitGame();
}
