/*
 * Holds fixed channel constants and exposes the package name, class name and channel version
 * through instance getters; Other_VER has no getter here.
 */
package brasaria.android.channels.Info;

public class Brasaria_Channels_Info {
	public static final String CHANNELS_VER = "10135.007";
	public static final String Other_VER 	= "v20122";
	private static final String PackageName = "brasaria.android.channels.Jscmcc.console";
	private static final String ClassName 	= "Brasaria_Jscmcc_Charging";
		
	public String getPackageName(){
		return PackageName;
	}
	public String getClassName(){
		return ClassName;
	}
	public String getChannelsVer(){
		return CHANNELS_VER;
	}
}
