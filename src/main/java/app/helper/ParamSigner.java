/*
 * Hashes a nested parameter structure with SHA-256 after flattening it into a canonical string.
 * appendSorted writes map entries in sorted key order as key=value&, wraps lists in brackets, and
 * signParams strips the final '&' before hashing.
 */
package app.helper;

import com.ralvovel.common.utils.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Sha256Hash;

public class ParamSigner {

    public static byte[] signParams(Object param) {

        StringBuilder stringBuilder = new StringBuilder();

        appendSorted(param, stringBuilder);
        // Drops the trailing '&'. The flattened text must not be empty: for an empty map the new
        // length would be -1 and setLength throws. Example: {b=1, a=[x, y]} becomes "a=[x&y]&b=1".
        stringBuilder.setLength(stringBuilder.length() - 1);
        Logs.e("排序后的数据--->>>" + stringBuilder.toString());
        // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
        // values.
        return Sha256Hash.hash(stringBuilder.toString().getBytes());

    }

    public static void appendSorted(Object object, StringBuilder builder) {
        if (object instanceof Map) {
            Map map = (Map) object;
            Set set = map.keySet();
            // Map keys must be Strings for the copy, the sort and the loop; other key types fail
            // with a ClassCastException.
            List<String> keyList = new ArrayList<>(set);
            Collections.sort(keyList);
            for (String key : keyList) {
                builder.append(key).append("=");
                appendSorted(map.get(key), builder);
            }
        } else if (object instanceof List) {
            builder.append("[");
            List list = (List) object;
            for (Object obj : list) {
                appendSorted(obj, builder);
            }
            // Removes the last element's '&' so that elements inside the brackets are joined by
            // '&'; an empty list stays "[]&".
            if (!list.isEmpty()) {
                builder.setLength(builder.length() - 1);
            }
            builder.append("]&");
        } else {
            builder.append(object).append("&");
        }
    }

}
