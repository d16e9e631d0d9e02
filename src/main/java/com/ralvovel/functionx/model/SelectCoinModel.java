/*
 * Supplies a fixed catalogue of currencies and a mutable row object for a list that an index bar
 * can group by tag. DATA is a single JSON array held as a compile-time string. Every object in it
 * carries three string keys: countryname, name and currency. The display texts are in Chinese, and
 * currency is a three-letter code. The rest of the class is a plain bean: setters store coin,
 * currency, an index tag and a header flag, and getters return them, two of them through the
 * SuspensionIndexable contract. Nothing here parses DATA, sorts rows or computes tags, and a fresh
 * instance reports null strings and false.
 */
package com.ralvovel.functionx.model;

import indexbar.SuspensionIndexable;

/**
 * Implementing SuspensionIndexable means the class must answer getSuspensionTag and
 * isShowSuspension. Both answers come from fields that only the setters below change, so whoever
 * builds the list must assign them before the index bar asks. No constructor is declared, so the
 * implicit no-argument one is the only way to create instances. That suits setter-based building
 * and reflective mappers alike. Neither equals nor hashCode is overridden, so two rows with the
 * same currency and coin are still distinct objects in sets and maps.
 */
public class SelectCoinModel implements SuspensionIndexable {
   /**
    * Every piece of this expression is a string literal joined with +, so the whole thing is a
    * constant expression. javac folds it into one literal at compile time, and no concatenation
    * runs when the class loads. The folded text lives in a single class-file constant entry, which
    * is capped at 65535 bytes of modified UTF-8. Each Chinese character costs three bytes there,
    * so growing the list a lot can stop compilation with a constant-too-long error. Keep the
    * escaped quotes and the commas between objects intact, and leave no comma after the last
    * object, or a strict JSON parser rejects the whole array.
    */
   public static final String DATA = "[" +
                 "{" +
                 "\"countryname\":\"欧洲货币联盟\"," +
                 "\"name\":\"欧元\"," +
                 "\"currency\":\"EUR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"冰岛\"," +
                 "\"name\":\"冰岛克朗\"," +
                 "\"currency\":\"ISK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"丹麦\"," +
                 "\"name\":\"丹麦克朗\"," +
                 "\"currency\":\"DKK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"挪威\"," +
                 "\"name\":\"挪威克朗\"," +
                 "\"currency\":\"NOK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"瑞典\"," +
                 "\"name\":\"瑞典克朗\"," +
                 "\"currency\":\"SEK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"芬兰\"," +
                 "\"name\":\"芬兰马克\"," +
                 "\"currency\":\"FIM\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"俄罗斯\"," +
                 "\"name\":\"卢布\"," +
                 "\"currency\":\"RUB\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"波兰\"," +
                 "\"name\":\"兹罗提\"," +
                 "\"currency\":\"PLN\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"捷克和斯洛伐克\"," +
                 "\"name\":\"捷克克朗\"," +
                 "\"currency\":\"CSK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"匈牙利\"," +
                 "\"name\":\"福林\"," +
                 "\"currency\":\"HUF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"德国\"," +
                 "\"name\":\"马克\"," +
                 "\"currency\":\"DEM\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"奥地利\"," +
                 "\"name\":\"奥地利先令\"," +
                 "\"currency\":\"ATS\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"瑞士\"," +
                 "\"name\":\"瑞士法郎\"," +
                 "\"currency\":\"CHF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"荷兰\"," +
                 "\"name\":\"荷兰盾\"," +
                 "\"currency\":\"NLG\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"比利时\"," +
                 "\"name\":\"比利时法郎\"," +
                 "\"currency\":\"BEF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"卢森堡\"," +
                 "\"name\":\"卢森堡法郎\"," +
                 "\"currency\":\"LUF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"英国\"," +
                 "\"name\":\"英镑\"," +
                 "\"currency\":\"GBP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"爱尔兰\"," +
                 "\"name\":\"爱尔兰镑\"," +
                 "\"currency\":\"IEP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"法国\"," +
                 "\"name\":\"法郎\"," +
                 "\"currency\":\"FRF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"西班牙\"," +
                 "\"name\":\"比塞塔\"," +
                 "\"currency\":\"ESP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"葡萄牙\"," +
                 "\"name\":\"埃斯库多\"," +
                 "\"currency\":\"PTE\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"意大利\"," +
                 "\"name\":\"里拉\"," +
                 "\"currency\":\"ITL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"马耳他\"," +
                 "\"name\":\"马耳他镑\"," +
                 "\"currency\":\"MTP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"南斯拉夫\"," +
                 "\"name\":\"南斯拉夫新第纳尔\"," +
                 "\"currency\":\"YUD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"罗马尼亚\"," +
                 "\"name\":\"列伊\"," +
                 "\"currency\":\"ROL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"保加利亚\"," +
                 "\"name\":\"列弗\"," +
                 "\"currency\":\"BGL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"阿尔巴尼亚\"," +
                 "\"name\":\"列克\"," +
                 "\"currency\":\"ALL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"希腊\"," +
                 "\"name\":\"德拉马克\"," +
                 "\"currency\":\"GRD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"加拿大\"," +
                 "\"name\":\"加元\"," +
                 "\"currency\":\"CAD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"美国\"," +
                 "\"name\":\"美元\"," +
                 "\"currency\":\"USD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"墨西哥\"," +
                 "\"name\":\"墨西哥比索\"," +
                 "\"currency\":\"MXP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"危地马拉\"," +
                 "\"name\":\"格查尔\"," +
                 "\"currency\":\"GTQ\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"萨尔瓦多\"," +
                 "\"name\":\"萨尔瓦多科朗\"," +
                 "\"currency\":\"SVC\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"洪都拉斯\"," +
                 "\"name\":\"伦皮拉\"," +
                 "\"currency\":\"HNL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"尼加拉瓜\"," +
                 "\"name\":\"科多巴\"," +
                 "\"currency\":\"NIC\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"哥斯达黎加\"," +
                 "\"name\":\"哥斯达黎加科朗\"," +
                 "\"currency\":\"CRC\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴拿马\"," +
                 "\"name\":\"巴拿马巴波亚\"," +
                 "\"currency\":\"PAB\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"古巴\"," +
                 "\"name\":\"古巴比索\"," +
                 "\"currency\":\"CUP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴哈马联邦\"," +
                 "\"name\":\"巴哈马元\"," +
                 "\"currency\":\"BSD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"牙买加\"," +
                 "\"name\":\"牙买加元\"," +
                 "\"currency\":\"JMD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"海地\"," +
                 "\"name\":\"古德\"," +
                 "\"currency\":\"HTG\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"多米尼加\"," +
                 "\"name\":\"多米尼加比索\"," +
                 "\"currency\":\"DOP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"特立尼达和多巴哥\"," +
                 "\"name\":\"特立尼达多巴哥元\"," +
                 "\"currency\":\"TTD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴巴多斯\"," +
                 "\"name\":\"巴巴多斯元\"," +
                 "\"currency\":\"BBD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"哥伦比亚\"," +
                 "\"name\":\"哥伦比亚比索\"," +
                 "\"currency\":\"COP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"委内瑞拉\"," +
                 "\"name\":\"博利瓦\"," +
                 "\"currency\":\"VEB\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"圭亚那\"," +
                 "\"name\":\"圭亚那元\"," +
                 "\"currency\":\"GYD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"苏里南\"," +
                 "\"name\":\"苏里南盾\"," +
                 "\"currency\":\"SRG\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"秘鲁\"," +
                 "\"name\":\"新索尔\"," +
                 "\"currency\":\"PES\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"厄瓜多尔\"," +
                 "\"name\":\"苏克雷\"," +
                 "\"currency\":\"ECS\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴西\"," +
                 "\"name\":\"新克鲁赛罗\"," +
                 "\"currency\":\"BRC\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"玻利维亚\"," +
                 "\"name\":\"玻利维亚比索\"," +
                 "\"currency\":\"BOP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"智利\"," +
                 "\"name\":\"智利比索\"," +
                 "\"currency\":\"CLP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"阿根廷\"," +
                 "\"name\":\"阿根廷比索\"," +
                 "\"currency\":\"ARP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴拉圭\"," +
                 "\"name\":\"巴拉圭瓜拉尼\"," +
                 "\"currency\":\"PYG\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"乌拉圭\"," +
                 "\"name\":\"乌拉圭新比索\"," +
                 "\"currency\":\"UYP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"埃及\"," +
                 "\"name\":\"埃及镑\"," +
                 "\"currency\":\"EGP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"利比亚\"," +
                 "\"name\":\"利比亚第纳尔\"," +
                 "\"currency\":\"LYD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"苏丹\"," +
                 "\"name\":\"苏丹镑\"," +
                 "\"currency\":\"SDP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"突尼斯\"," +
                 "\"name\":\"突尼斯第纳尔\"," +
                 "\"currency\":\"TND\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"阿尔及利亚\"," +
                 "\"name\":\"阿尔及利亚第纳尔\"," +
                 "\"currency\":\"DZD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"摩洛哥\"," +
                 "\"name\":\"摩洛哥迪拉姆\"," +
                 "\"currency\":\"MAD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"毛里塔尼亚\"," +
                 "\"name\":\"乌吉亚\"," +
                 "\"currency\":\"MRO\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"塞内加尔\"," +
                 "\"name\":\"非共体法郎\"," +
                 "\"currency\":\"XOF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"上沃尔特\"," +
                 "\"name\":\"非共体法郎\"," +
                 "\"currency\":\"XOF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"科特迪瓦\"," +
                 "\"name\":\"非共体法郎\"," +
                 "\"currency\":\"XOF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"多哥\"," +
                 "\"name\":\"非共体法郎\"," +
                 "\"currency\":\"XOF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"贝宁\"," +
                 "\"name\":\"非共体法郎\"," +
                 "\"currency\":\"XOF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"尼日尔\"," +
                 "\"name\":\"非共体法郎\"," +
                 "\"currency\":\"XOF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"冈比亚\"," +
                 "\"name\":\"法拉西\"," +
                 "\"currency\":\"GMD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"几内亚比绍\"," +
                 "\"name\":\"几内亚比索\"," +
                 "\"currency\":\"GWP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"几内亚\"," +
                 "\"name\":\"几内亚西里\"," +
                 "\"currency\":\"GNS\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"塞拉里昂\"," +
                 "\"name\":\"利昂\"," +
                 "\"currency\":\"SLL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"利比里亚\"," +
                 "\"name\":\"利比里亚元\"," +
                 "\"currency\":\"LRD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"加纳\"," +
                 "\"name\":\"塞地\"," +
                 "\"currency\":\"GHC\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"尼日利亚\"," +
                 "\"name\":\"奈拉\"," +
                 "\"currency\":\"NGN\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"喀麦隆\"," +
                 "\"name\":\"中非金融合作法郎\"," +
                 "\"currency\":\"XAF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"乍得\"," +
                 "\"name\":\"中非金融合作法郎\"," +
                 "\"currency\":\"XAF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"刚果\"," +
                 "\"name\":\"中非金融合作法郎\"," +
                 "\"currency\":\"XAF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"加蓬\"," +
                 "\"name\":\"中非金融合作法郎\"," +
                 "\"currency\":\"XAF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"中非\"," +
                 "\"name\":\"中非金融合作法郎\"," +
                 "\"currency\":\"XAF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"赤道几内亚\"," +
                 "\"name\":\"赤道几内亚埃奎勒\"," +
                 "\"currency\":\"GQE\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"南非\"," +
                 "\"name\":\"兰特\"," +
                 "\"currency\":\"ZAR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"吉布提\"," +
                 "\"name\":\"吉布提法郎\"," +
                 "\"currency\":\"DJF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"索马里\"," +
                 "\"name\":\"索马里先令\"," +
                 "\"currency\":\"SOS\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"肯尼亚\"," +
                 "\"name\":\"肯尼亚先令\"," +
                 "\"currency\":\"KES\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"乌干达\"," +
                 "\"name\":\"乌干达先令\"," +
                 "\"currency\":\"UGS\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"坦桑尼亚\"," +
                 "\"name\":\"坦桑尼亚先令\"," +
                 "\"currency\":\"TZS\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"卢旺达\"," +
                 "\"name\":\"卢旺达法郎\"," +
                 "\"currency\":\"RWF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"布隆迪\"," +
                 "\"name\":\"布隆迪法郎\"," +
                 "\"currency\":\"BIF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"扎伊尔\"," +
                 "\"name\":\"扎伊尔\"," +
                 "\"currency\":\"ZRZ\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"赞比亚\"," +
                 "\"name\":\"赞比亚克瓦查\"," +
                 "\"currency\":\"ZMK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"马达加斯加\"," +
                 "\"name\":\"马达加斯加法郎\"," +
                 "\"currency\":\"MCF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"塞舌尔\"," +
                 "\"name\":\"塞舌尔卢比\"," +
                 "\"currency\":\"SCR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"毛里求斯\"," +
                 "\"name\":\"毛里求斯卢比\"," +
                 "\"currency\":\"MUR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"津巴布韦\"," +
                 "\"name\":\"津巴布韦元\"," +
                 "\"currency\":\"ZWD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"科摩罗\"," +
                 "\"name\":\"科摩罗法郎\"," +
                 "\"currency\":\"KMF\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"中国香港\"," +
                 "\"name\":\"港元\"," +
                 "\"currency\":\"HKD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"中国澳门\"," +
                 "\"name\":\"澳门元\"," +
                 "\"currency\":\"MOP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"中国\"," +
                 "\"name\":\"人民币元\"," +
                 "\"currency\":\"CNY\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"朝鲜\"," +
                 "\"name\":\"朝鲜元\"," +
                 "\"currency\":\"KPW\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"越南\"," +
                 "\"name\":\"越南盾\"," +
                 "\"currency\":\"VND\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"韩国\"," +
                 "\"name\":\"韩元\"," +
                 "\"currency\":\"KRW\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"日本\"," +
                 "\"name\":\"日元\"," +
                 "\"currency\":\"JPY\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"老挝\"," +
                 "\"name\":\"基普\"," +
                 "\"currency\":\"LAK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"柬埔寨\"," +
                 "\"name\":\"瑞尔\"," +
                 "\"currency\":\"KHR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"菲律宾\"," +
                 "\"name\":\"菲律宾比索\"," +
                 "\"currency\":\"PHP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"马来西亚\"," +
                 "\"name\":\"林吉特\"," +
                 "\"currency\":\"MYR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"新加坡\"," +
                 "\"name\":\"新加坡元\"," +
                 "\"currency\":\"SGD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"泰国\"," +
                 "\"name\":\"泰铢\"," +
                 "\"currency\":\"THP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"缅甸\"," +
                 "\"name\":\"缅元\"," +
                 "\"currency\":\"BUK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"斯里兰卡\"," +
                 "\"name\":\"斯里兰卡卢比\"," +
                 "\"currency\":\"LKR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"马尔代夫\"," +
                 "\"name\":\"马尔代夫卢比\"," +
                 "\"currency\":\"MVR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"印度尼西亚\"," +
                 "\"name\":\"印尼盾\"," +
                 "\"currency\":\"IDR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴基斯坦\"," +
                 "\"name\":\"巴基斯坦卢比\"," +
                 "\"currency\":\"PRK\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"印度\"," +
                 "\"name\":\"卢比\"," +
                 "\"currency\":\"INR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"尼泊尔\"," +
                 "\"name\":\"尼泊尔卢比\"," +
                 "\"currency\":\"NPR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"阿富汗\"," +
                 "\"name\":\"阿富汗尼\"," +
                 "\"currency\":\"AFA\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"伊朗\"," +
                 "\"name\":\"伊朗里亚尔\"," +
                 "\"currency\":\"IRR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"伊拉克\"," +
                 "\"name\":\"伊拉克第纳尔\"," +
                 "\"currency\":\"IQD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"叙利亚\"," +
                 "\"name\":\"叙利亚镑\"," +
                 "\"currency\":\"SYP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"黎巴嫩\"," +
                 "\"name\":\"黎巴嫩镑\"," +
                 "\"currency\":\"LBP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"约旦\"," +
                 "\"name\":\"约旦第纳尔\"," +
                 "\"currency\":\"JOD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"沙特阿拉伯\"," +
                 "\"name\":\"亚尔\"," +
                 "\"currency\":\"SAR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"科威特\"," +
                 "\"name\":\"科威特第纳尔\"," +
                 "\"currency\":\"KWD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"巴林\"," +
                 "\"name\":\"巴林第纳尔\"," +
                 "\"currency\":\"BHD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"卡塔尔\"," +
                 "\"name\":\"卡塔尔里亚尔\"," +
                 "\"currency\":\"QAR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"阿曼\"," +
                 "\"name\":\"阿曼里亚尔\"," +
                 "\"currency\":\"OMR\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"阿拉伯也门\"," +
                 "\"name\":\"也门里亚尔\"," +
                 "\"currency\":\"YER\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"民主也门\"," +
                 "\"name\":\"也门第纳尔\"," +
                 "\"currency\":\"YDD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"土耳其\"," +
                 "\"name\":\"土耳其镑\"," +
                 "\"currency\":\"TRL\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"塞浦路斯\"," +
                 "\"name\":\"塞浦路斯镑\"," +
                 "\"currency\":\"CYP\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"蒙古\"," +
                 "\"name\":\"图格里克\"," +
                 "\"currency\":\"MNT\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"澳大利亚\"," +
                 "\"name\":\"澳大利亚元\"," +
                 "\"currency\":\"AUD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"新西兰\"," +
                 "\"name\":\"新西兰元\"," +
                 "\"currency\":\"NZD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"斐济\"," +
                 "\"name\":\"斐济元\"," +
                 "\"currency\":\"FJD\"" +
                 "}," +
                 "{" +
                 "\"countryname\":\"所罗门群岛\"," +
                 "\"name\":\"所罗门元\"," +
                 "\"currency\":\"SBD\"" +
                 "}" +
                 "]";


   /**
    * Display text for the row. DATA has no key spelled coin; the per-entry texts sit under name
    * and countryname. A mapper that matches keys to fields purely by spelling therefore leaves
    * coin null unless name or countryname is mapped onto it explicitly. Of the three keys in DATA,
    * only currency matches a field here by spelling.
    */
   private String coin;
   /**
    * Three-letter code, matching the currency key in DATA. Codes there are not unique: XOF is
    * shared by six entries and XAF by five, and within each group the name text is identical too.
    * A lookup keyed on currency alone, or on currency plus name, collapses each group into one
    * row. Only countryname tells those entries apart.
    */
   private String currency;
   /**
    * Tag that the index bar reads through getSuspensionTag. The field name and the getter name
    * differ, so searching for one will not find the other. Nothing in this class derives the tag
    * from coin or currency. A row whose tag was never set reports null, and no group letter can be
    * taken from it.
    */
   private String baseIndexTag;
   /**
    * Header flag, read through isShowSuspension. It starts as false, so a row reports no
    * suspension header until setShowSuspension(true) is called. The flag is independent of
    * baseIndexTag: setting one never touches the other, so callers must keep the two consistent
    * themselves.
    */
   private boolean showSuspension;

   /**
    * Returns coin exactly as stored, or null before setCoin has run. There is no fallback to
    * currency or to any entry in DATA.
    */
   public String getCoin() {
      return coin;
   }

   /**
    * Returns the code as stored, or null until setCurrency runs. The case is not normalised, so
    * "usd" and "USD" stay different values for any caller that compares them.
    */
   public String getCurrency() {
      return currency;
   }

   /**
    * This override answers from baseIndexTag alone. Changing coin or currency later leaves the
    * reported tag unchanged until setBaseIndexTag is called again.
    */
   @Override
   public String getSuspensionTag() {
      // Returns the stored reference with no computation. For example, a row built from the USD
      // entry and given setBaseIndexTag("U") returns "U" here. If its tag is never set, it returns
      // null.
      return baseIndexTag;
   }

   /**
    * Reports only the stored flag. It does not compare this row's tag with any neighbour's, so
    * deciding which rows head a group rests entirely with whoever calls setShowSuspension.
    */
   @Override
   public boolean isShowSuspension() {
      // This is a plain, non-volatile, unsynchronised field read. If rows are filled on one thread
      // and read on another, the handing-over code must provide the happens-before ordering, or
      // the reader may see the default false.
      return showSuspension;
   }

   /**
    * Only writer of baseIndexTag. It accepts null, the empty string or any length without checks,
    * and later calls to getSuspensionTag return this exact value.
    */
   public void setBaseIndexTag(String baseIndexTag) {
      // Stores the caller's reference. String is immutable, so the caller cannot change the tag
      // afterwards through the object it passed in.
      this.baseIndexTag = baseIndexTag;
   }

   /**
    * No trimming or validation is done. Passing null clears the display text, and getCoin then
    * returns null again.
    */
   public void setCoin(String coin) {
      this.coin = coin;
   }

   /**
    * Stores the code as given and updates neither coin nor the tag, so the three values can drift
    * apart if only one of them is changed.
    */
   public void setCurrency(String currency) {
      // There is no check that the code appears in DATA. A code missing from the catalogue is
      // accepted and returned unchanged by getCurrency.
      this.currency = currency;
   }

   /**
    * Flag setter. Repeated calls with the same value have no further effect, and no listener
    * exists here, so nothing is notified when the flag changes.
    */
   public void setShowSuspension(boolean showSuspension) {
      // The field is a primitive boolean, so there is no null state: a row is either a header or
      // not, and the value persists until the next call.
      this.showSuspension = showSuspension;
   }
}
