{
 "data": [
  {
   "text": "A",
   "children": [
    {
     "id": "AF",
     "code": 93,
     "text": "Afghanistan"
    },
    {
     "id": "AL",
     "code": 355,
     "text": "Albania"
    },
    {
     "id": "DZ",
     "code": 213,
     "text": "Algeria"
    },
    {
     "id": "AR",
     "code": 54,
     "text": "Argentina"
    },
    {
     "id": "AM",
     "code": 374,
     "text": "Armenia"
    },
    {
     "id": "AU",
     "code": 61,
     "text": "Australia"
    },
    {
     "id": "AT",
     "code": 43,
     "text": "Austria"
    },
    {
     "id": "AZ",
     "code": 994,
     "text": "Azerbaijan"
    }
   ]
  },
  {
   "text": "B",
   "children": [
    {
     "id": "BH",
     "code": 973,
     "text": "Bahrain"
    },
    {
     "id": "BD",
     "code": 880,
     "text": "Bangladesh"
    },
    {
     "id": "BY",
     "code": 375,
     "text": "Belarus"
    },
    {
     "id": "BE",
     "code": 32,
     "text": "Belgium"
    },
    {
     "id": "BO",
     "code": 591,
     "text": "Bolivia"
    },
    {
     "id": "BA",
     "code": 387,
     "text": "Bosnia and Herzegovina"
    },
    {
     "id": "BR",
     "code": 55,
     "text": "Brazil"
    },
    {
     "id": "BG",
     "code": 359,
     "text": "Bulgaria"
    }
   ]
  },
  {
   "text": "C",
   "children": [
    {
     "id": "KH",
     "code": 855,
     "text": "Cambodia"
    },
    {
     "id": "CM",
     "code": 237,
     "text": "Cameroon"
    },
    {
     "id": "CA",
     "code": 1,
     "text": "Canada"
    },
    {
     "id": "CL",
     "code": 56,
     "text": "Chile"
    },
    {
     "id": "CN",
     "code": 86,
     "text": "China"
    },
    {
     "id": "CO",
     "code": 57,
     "text": "Colombia"
    },
    {
     "id": "CR",
     "code": 506,
     "text": "Costa Rica"
    },
    {
     "id": "HR",
     "code": 385,
     "text": "Croatia"
    },
    {
     "id": "CU",
     "code": 53,
     "text": "Cuba"
    },
    {
     "id": "CY",
     "code": 357,
     "text": "Cyprus"
    },
    {
     "id": "CZ",
     "code": 420,
     "text": "Czech Republic"
    }
   ]
  },
  {
   "text": "D",
   "children": [
    {
     "id": "DK",
     "code": 45,
     "text": "Denmark"
    },
    {
     "id": "DO",
     "code": 1,
     "text": "Dominican Republic"
    }
   ]
  },
  {
   "text": "E",
   "children": [
    {
     "id": "EC",
     "code": 593,
     "text": "Ecuador"
    },
    {
     "id": "EG",
     "code": 20,
     "text": "Egypt"
    },
    {
     "id": "EE",
     "code": 372,
     "text": "Estonia"
    },
    {
     "id": "ET",
     "code": 251,
     "text": "Ethiopia"
    }
   ]
  },
  {
   "text": "F",
   "children": [
    {
     "id": "FI",
     "code": 358,
     "text": "Finland"
    },
    {
     "id": "FR",
     "code": 33,
     "text": "France"
    }
   ]
  },
  {
   "text": "G",
   "children": [
    {
     "id": "GE",
     "code": 995,
     "text": "Georgia"
    },
    {
     "id": "DE",
     "code": 49,
     "text": "Germany"
    },
    {
     "id": "GH",
     "code": 233,
     "text": "Ghana"
    },
    {
     "id": "GR",
     "code": 30,
     "text": "Greece"
    },
    {
     "id": "GT",
     "code": 502,
     "text": "Guatemala"
    }
   ]
  },
  {
   "text": "H",
   "children": [
    {
     "id": "HK",
     "code": 852,
     "text": "Hong Kong (China)"
    },
    {
     "id": "HU",
     "code": 36,
     "text": "Hungary"
    }
   ]
  },
  {
   "text": "I",
   "children": [
    {
     "id": "IS",
     "code": 354,
     "text": "Iceland"
    },
    {
     "id": "IN",
     "code": 91,
     "text": "India"
    },
    {
     "id": "ID",
     "code": 62,
     "text": "Indonesia"
    },
    {
     "id": "IR",
     "code": 98,
     "text": "Iran"
    },
    {
     "id": "IQ",
     "code": 964,
     "text": "Iraq"
    },
    {
     "id": "IE",
     "code": 353,
     "text": "Ireland"
    },
    {
     "id": "IL",
     "code": 972,
     "text": "Israel"
    },
    {
     "id": "IT",
     "code": 39,
     "text": "Italy"
    }
   ]
  },
  {
   "text": "J",
   "children": [
    {
     "id": "JM",
     "code": 1,
     "text": "Jamaica"
    },
    {
     "id": "JP",
     "code": 81,
     "text": "Japan"
    },
    {
     "id": "JO",
     "code": 962,
     "text": "Jordan"
    }
   ]
  },
  {
   "text": "K",
   "children": [
    {
     "id": "KZ",
     "code": 7,
     "text": "Kazakhstan"
    },
    {
     "id": "KE",
     "code": 254,
     "text": "Kenya"
    },
    {
     "id": "KR",
     "code": 82,
     "text": "Korea, South"
    },
    {
     "id": "KW",
     "code": 965,
     "text": "Kuwait"
    }
   ]
  },
  {
   "text": "L",
   "children": [
    {
     "id": "LV",
     "code": 371,
     "text": "Latvia"
    },
    {
     "id": "LB",
     "code": 961,
     "text": "Lebanon"
    },
    {
     "id": "LT",
     "code": 370,
     "text": "Lithuania"
    },
    {
     "id": "LU",
     "code": 352,
     "text": "Luxembourg"
    }
   ]
  },
  {
   "text": "M",
   "children": [
    {
     "id": "MO",
     "code": 853,
     "text": "Macao (China)"
    },
    {
     "id": "MY",
     "code": 60,
     "text": "Malaysia"
    },
    {
     "id": "MT",
     "code": 356,
     "text": "Malta"
    },
    {
     "id": "MX",
     "code": 52,
     "text": "Mexico"
    },
    {
     "id": "MN",
     "code": 976,
     "text": "Mongolia"
    },
    {
     "id": "MA",
     "code": 212,
     "text": "Morocco"
    },
    {
     "id": "MM",
     "code": 95,
     "text": "Myanmar"
    }
   ]
  },
  {
   "text": "N",
   "children": [
    {
     "id": "NP",
     "code": 977,
     "text": "Nepal"
    },
    {
     "id": "NL",
     "code": 31,
     "text": "Netherlands"
    },
    {
     "id": "NZ",
     "code": 64,
     "text": "New Zealand"
    },
    {
     "id": "NG",
     "code": 234,
     "text": "Nigeria"
    },
    {
     "id": "NO",
     "code": 47,
     "text": "Norway"
    }
   ]
  },
  {
   "text": "O",
   "children": [
    {
     "id": "OM",
     "code": 968,
     "text": "Oman"
    }
   ]
  },
  {
   "text": "P",
   "children": [
    {
     "id": "PK",
     "code": 92,
     "text": "Pakistan"
    },
    {
     "id": "PA",
     "code": 507,
     "text": "Panama"
    },
    {
     "id": "PY",
     "code": 595,
     "text": "Paraguay"
    },
    {
     "id": "PE",
     "code": 51,
     "text": "Peru"
    },
    {
     "id": "PH",
     "code": 63,
     "text": "Philippines"
    },
    {
     "id": "PL",
     "code": 48,
     "text": "Poland"
    },
    {
     "id": "PT",
     "code": 351,
     "text": "Portugal"
    }
   ]
  },
  {
   "text": "Q",
   "children": [
    {
     "id": "QA",
     "code": 974,
     "text": "Qatar"
    }
   ]
  },
  {
   "text": "R",
   "children": [
    {
     "id": "RO",
     "code": 40,
     "text": "Romania"
    },
    {
     "id": "RU",
     "code": 7,
     "text": "Russia"
    }
   ]
  },
  {
   "text": "S",
   "children": [
    {
     "id": "SA",
     "code": 966,
     "text": "Saudi Arabia"
    },
    {
     "id": "RS",
     "code": 381,
     "text": "Serbia"
    },
    {
     "id": "SG",
     "code": 65,
     "text": "Singapore"
    },
    {
     "id": "SK",
     "code": 421,
     "text": "Slovakia"
    },
    {
     "id": "SI",
     "code": 386,
     "text": "Slovenia"
    },
    {
     "id": "ZA",
     "code": 27,
     "text": "South Africa"
    },
    {
     "id": "ES",
     "code": 34,
     "text": "Spain"
    },
    {
     "id": "LK",
     "code": 94,
     "text": "Sri Lanka"
    },
    {
     "id": "SE",
     "code": 46,
     "text": "Sweden"
    },
    {
     "id": "CH",
     "code": 41,
     "text": "Switzerland"
    }
   ]
  },
  {
   "text": "T",
   "children": [
    {
     "id": "TW",
     "code": 886,
     "text": "Taiwan (China)"
    },
    {
     "id": "TZ",
     "code": 255,
     "text": "Tanzania"
    },
    {
     "id": "TH",
     "code": 66,
     "text": "Thailand"
    },
    {
     "id": "TN",
     "code": 216,
     "text": "Tunisia"
    },
    {
     "id": "TR",
     "code": 90,
     "text": "Turkey"
    }
   ]
  },
  {
   "text": "U",
   "children": [
    {
     "id": "UG",
     "code": 256,
     "text": "Uganda"
    },
    {
     "id": "UA",
     "code": 380,
     "text": "Ukraine"
    },
    {
     "id": "AE",
     "code": 971,
     "text": "United Arab Emirates"
    },
    {
     "id": "GB",
     "code": 44,
     "text": "United Kingdom"
    },
    {
     "id": "US",
     "code": 1,
     "text": "United States"
    },
    {
     "id": "UY",
     "code": 598,
     "text": "Uruguay"
    },
    {
     "id": "UZ",
     "code": 998,
     "text": "Uzbekistan"
    }
   ]
  },
  {
   "text": "V",
   "children": [
    {
     "id": "VE",
     "code": 58,
     "text": "Venezuela"
    },
    {
     "id": "VN",
     "code": 84,
     "text": "Vietnam"
    }
   ]
  },
  {
   "text": "Y",
   "children": [
    {
     "id": "YE",
     "code": 967,
     "text": "Yemen"
    }
   ]
  },
  {
   "text": "Z",
   "children": [
    {
     "id": "ZM",
     "code": 260,
     "text": "Zambia"
    },
    {
     "id": "ZW",
     "code": 263,
     "text": "Zimbabwe"
    }
   ]
  }
 ]
}
