package tw.com.syrovel

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Only failures are logged, with their status code; a successful body is consumed here.
 */
internal fun handleUpdateDeviceResponse( response: Response<ResponseBody>) {
    if (response.isSuccessful) { //Response Code is in between 200 to 300

        // Parsing throws if the body is missing or is not valid JSON.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val prettyJson: String = gson.toJson(
            JsonParser.parseString(
                response.body()?.string()
            )
        )


    } else {
        //log the status code of the failed request
        AppLog.e("update device RETROFIT_ERROR", response.code().toString());

    }
}
