// Stand-in: the minified names of Gson's @SerializedName, joined to the real annotation so that Gson
// reads the snake_case keys the models name.
package unnamed

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName
typealias ab3 = com.google.gson.annotations.SerializedName
