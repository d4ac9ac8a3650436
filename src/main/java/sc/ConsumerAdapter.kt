package sc

import com.squareup.moshi.Types
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/**
 * The array type of [componentType] (e.g. `String[]`), for looking up an array adapter; hands on
 * to Moshi [Types.arrayOf].
 */
class ConsumerAdapter(componentType: Type) : GenericArrayType by Types.arrayOf(componentType)
