{
 "data": [
  {
   "text": "A",
   "children": [
    {
     "id": "AF",
     "code": 93,
     "text": "阿富汗"
    },
    {
     "id": "AL",
     "code": 355,
     "text": "阿尔巴尼亚"
    },
    {
     "id": "DZ",
     "code": 213,
     "text": "阿尔及利亚"
    },
    {
     "id": "AR",
     "code": 54,
     "text": "阿根廷"
    },
    {
     "id": "AU",
     "code": 61,
     "text": "澳大利亚"
    },
    {
     "id": "AT",
     "code": 43,
     "text": "奥地利"
    },
    {
     "id": "AZ",
     "code": 994,
     "text": "阿塞拜疆"
    },
    {
     "id": "EG",
     "code": 20,
     "text": "埃及"
    },
    {
     "id": "EE",
     "code": 372,
     "text": "爱沙尼亚"
    },
    {
     "id": "ET",
     "code": 251,
     "text": "埃塞俄比亚"
    },
    {
     "id": "IE",
     "code": 353,
     "text": "爱尔兰"
    },
    {
     "id": "OM",
     "code": 968,
     "text": "阿曼"
    },
    {
     "id": "AE",
     "code": 971,
     "text": "阿联酋"
    }
   ]
  },
  {
   "text": "B",
   "children": [
    {
     "id": "BH",
     "code": 973,
     "text": "巴林"
    },
    {
     "id": "BY",
     "code": 375,
     "text": "白俄罗斯"
    },
    {
     "id": "BE",
     "code": 32,
     "text": "比利时"
    },
    {
     "id": "BO",
     "code": 591,
     "text": "玻利维亚"
    },
    {
     "id": "BA",
     "code": 387,
     "text": "波斯尼亚和黑塞哥维那"
    },
    {
     "id": "BR",
     "code": 55,
     "text": "巴西"
    },
    {
     "id": "BG",
     "code": 359,
     "text": "保加利亚"
    },
    {
     "id": "IS",
     "code": 354,
     "text": "冰岛"
    },
    {
     "id": "PK",
     "code": 92,
     "text": "巴基斯坦"
    },
    {
     "id": "PA",
     "code": 507,
     "text": "巴拿马"
    },
    {
     "id": "PY",
     "code": 595,
     "text": "巴拉圭"
    },
    {
     "id": "PE",
     "code": 51,
     "text": "秘鲁"
    },
    {
     "id": "PL",
     "code": 48,
     "text": "波兰"
    }
   ]
  },
  {
   "text": "D",
   "children": [
    {
     "id": "DK",
     "code": 45,
     "text": "丹麦"
    },
    {
     "id": "DO",
     "code": 1,
     "text": "多米尼加"
    },
    {
     "id": "DE",
     "code": 49,
     "text": "德国"
    }
   ]
  },
  {
   "text": "E",
   "children": [
    {
     "id": "EC",
     "code": 593,
     "text": "厄瓜多尔"
    },
    {
     "id": "RU",
     "code": 7,
     "text": "俄罗斯"
    }
   ]
  },
  {
   "text": "F",
   "children": [
    {
     "id": "FI",
     "code": 358,
     "text": "芬兰"
    },
    {
     "id": "FR",
     "code": 33,
     "text": "法国"
    },
    {
     "id": "PH",
     "code": 63,
     "text": "菲律宾"
    }
   ]
  },
  {
   "text": "G",
   "children": [
    {
     "id": "CO",
     "code": 57,
     "text": "哥伦比亚"
    },
    {
     "id": "CR",
     "code": 506,
     "text": "哥斯达黎加"
    },
    {
     "id": "CU",
     "code": 53,
     "text": "古巴"
    },
    {
     "id": "GE",
     "code": 995,
     "text": "格鲁吉亚"
    }
   ]
  },
  {
   "text": "H",
   "children": [
    {
     "id": "KZ",
     "code": 7,
     "text": "哈萨克斯坦"
    },
    {
     "id": "KR",
     "code": 82,
     "text": "韩国"
    },
    {
     "id": "NL",
     "code": 31,
     "text": "荷兰"
    }
   ]
  },
  {
   "text": "J",
   "children": [
    {
     "id": "KH",
     "code": 855,
     "text": "柬埔寨"
    },
    {
     "id": "CA",
     "code": 1,
     "text": "加拿大"
    },
    {
     "id": "CZ",
     "code": 420,
     "text": "捷克"
    },
    {
     "id": "GH",
     "code": 233,
     "text": "加纳"
    },
    {
     "id": "ZW",
     "code": 263,
     "text": "津巴布韦"
    }
   ]
  },
  {
   "text": "K",
   "children": [
    {
     "id": "CM",
     "code": 237,
     "text": "喀麦隆"
    },
    {
     "id": "HR",
     "code": 385,
     "text": "克罗地亚"
    },
    {
     "id": "KE",
     "code": 254,
     "text": "肯尼亚"
    },
    {
     "id": "KW",
     "code": 965,
     "text": "科威特"
    },
    {
     "id": "QA",
     "code": 974,
     "text": "卡塔尔"
    }
   ]
  },
  {
   "text": "L",
   "children": [
    {
     "id": "LV",
     "code": 371,
     "text": "拉脱维亚"
    },
    {
     "id": "LB",
     "code": 961,
     "text": "黎巴嫩"
    },
    {
     "id": "LT",
     "code": 370,
     "text": "立陶宛"
    },
    {
     "id": "LU",
     "code": 352,
     "text": "卢森堡"
    },
    {
     "id": "RO",
     "code": 40,
     "text": "罗马尼亚"
    }
   ]
  },
  {
   "text": "M",
   "children": [
    {
     "id": "BD",
     "code": 880,
     "text": "孟加拉国"
    },
    {
     "id": "MY",
     "code": 60,
     "text": "马来西亚"
    },
    {
     "id": "MT",
     "code": 356,
     "text": "马耳他"
    },
    {
     "id": "MX",
     "code": 52,
     "text": "墨西哥"
    },
    {
     "id": "MN",
     "code": 976,
     "text": "蒙古"
    },
    {
     "id": "MA",
     "code": 212,
     "text": "摩洛哥"
    },
    {
     "id": "MM",
     "code": 95,
     "text": "缅甸"
    },
    {
     "id": "US",
     "code": 1,
     "text": "美国"
    }
   ]
  },
  {
   "text": "N",
   "children": [
    {
     "id": "NP",
     "code": 977,
     "text": "尼泊尔"
    },
    {
     "id": "NG",
     "code": 234,
     "text": "尼日利亚"
    },
    {
     "id": "NO",
     "code": 47,
     "text": "挪威"
    },
    {
     "id": "ZA",
     "code": 27,
     "text": "南非"
    }
   ]
  },
  {
   "text": "P",
   "children": [
    {
     "id": "PT",
     "code": 351,
     "text": "葡萄牙"
    }
   ]
  },
  {
   "text": "R",
   "children": [
    {
     "id": "JP",
     "code": 81,
     "text": "日本"
    },
    {
     "id": "SE",
     "code": 46,
     "text": "瑞典"
    },
    {
     "id": "CH",
     "code": 41,
     "text": "瑞士"
    }
   ]
  },
  {
   "text": "S",
   "children": [
    {
     "id": "CY",
     "code": 357,
     "text": "塞浦路斯"
    },
    {
     "id": "SA",
     "code": 966,
     "text": "沙特阿拉伯"
    },
    {
     "id": "RS",
     "code": 381,
     "text": "塞尔维亚"
    },
    {
     "id": "SK",
     "code": 421,
     "text": "斯洛伐克"
    },
    {
     "id": "SI",
     "code": 386,
     "text": "斯洛文尼亚"
    },
    {
     "id": "LK",
     "code": 94,
     "text": "斯里兰卡"
    }
   ]
  },
  {
   "text": "T",
   "children": [
    {
     "id": "TZ",
     "code": 255,
     "text": "坦桑尼亚"
    },
    {
     "id": "TH",
     "code": 66,
     "text": "泰国"
    },
    {
     "id": "TN",
     "code": 216,
     "text": "突尼斯"
    },
    {
     "id": "TR",
     "code": 90,
     "text": "土耳其"
    }
   ]
  },
  {
   "text": "W",
   "children": [
    {
     "id": "GT",
     "code": 502,
     "text": "危地马拉"
    },
    {
     "id": "UG",
     "code": 256,
     "text": "乌干达"
    },
    {
     "id": "UA",
     "code": 380,
     "text": "乌克兰"
    },
    {
     "id": "UY",
     "code": 598,
     "text": "乌拉圭"
    },
    {
     "id": "UZ",
     "code": 998,
     "text": "乌兹别克斯坦"
    },
    {
     "id": "VE",
     "code": 58,
     "text": "委内瑞拉"
    }
   ]
  },
  {
   "text": "X",
   "children": [
    {
     "id": "GR",
     "code": 30,
     "text": "希腊"
    },
    {
     "id": "HU",
     "code": 36,
     "text": "匈牙利"
    },
    {
     "id": "NZ",
     "code": 64,
     "text": "新西兰"
    },
    {
     "id": "SG",
     "code": 65,
     "text": "新加坡"
    },
    {
     "id": "ES",
     "code": 34,
     "text": "西班牙"
    }
   ]
  },
  {
   "text": "Y",
   "children": [
    {
     "id": "AM",
     "code": 374,
     "text": "亚美尼亚"
    },
    {
     "id": "IN",
     "code": 91,
     "text": "印度"
    },
    {
     "id": "ID",
     "code": 62,
     "text": "印度尼西亚"
    },
    {
     "id": "IR",
     "code": 98,
     "text": "伊朗"
    },
    {
     "id": "IQ",
     "code": 964,
     "text": "伊拉克"
    },
    {
     "id": "IL",
     "code": 972,
     "text": "以色列"
    },
    {
     "id": "IT",
     "code": 39,
     "text": "意大利"
    },
    {
     "id": "JM",
     "code": 1,
     "text": "牙买加"
    },
    {
     "id": "JO",
     "code": 962,
     "text": "约旦"
    },
    {
     "id": "GB",
     "code": 44,
     "text": "英国"
    },
    {
     "id": "VN",
     "code": 84,
     "text": "越南"
    },
    {
     "id": "YE",
     "code": 967,
     "text": "也门"
    }
   ]
  },
  {
   "text": "Z",
   "children": [
    {
     "id": "CL",
     "code": 56,
     "text": "智利"
    },
    {
     "id": "CN",
     "code": 86,
     "text": "中国"
    },
    {
     "id": "HK",
     "code": 852,
     "text": "中国香港"
    },
    {
     "id": "MO",
     "code": 853,
     "text": "中国澳门"
    },
    {
     "id": "TW",
     "code": 886,
     "text": "中国台湾"
    },
    {
     "id": "ZM",
     "code": 260,
     "text": "赞比亚"
    }
   ]
  }
 ]
}
