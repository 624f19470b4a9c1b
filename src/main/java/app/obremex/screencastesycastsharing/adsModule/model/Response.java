/*
 * Gson root of the fetched payload. It holds the single remoteData object, which is null if the
 * key is absent.
 */
package app.obremex.screencastesycastsharing.adsModule.model;

import com.google.gson.annotations.SerializedName;

public class Response {

	@SerializedName("remoteData")
	private RemoteData remoteData;

	public void setRemoteData(RemoteData remoteData){
		this.remoteData = remoteData;
	}

	public RemoteData getRemoteData(){
		return remoteData;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"remoteData = '" + remoteData + '\'' + 
			"}";
		}
}
