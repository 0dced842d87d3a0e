{
  "about": "Stand-in for the app's config server (GET 5bestappjson-v1.php): python3 -m http.server serves this file and icons/ as they are, whatever the dev_id header; edit it to change what the app shows.",
  "info": [
    {"category": "AppInfo", "inappurl": "https://www.storefront.example/app/", "jsonlastchange": "2026-12-17", "currentappversion": "1.3.7", "jsonversion": "7"}
  ],
  "menu": [
    {"category": "BottomNav", "text": "Home", "icon": "http://127.0.0.1:8000/icons/home.png", "url": "https://www.examplestore.example/", "default": false},
    {"category": "BottomNav", "text": "Local", "icon": "http://127.0.0.1:8000/icons/local.png", "url": "https://www.shopsnearby.example/", "default": true},
    {"category": "BottomNav", "text": "5 Best", "icon": "http://127.0.0.1:8000/icons/best.png", "url": "https://www.samplemall.example/top5", "default": false},
    {"category": "BottomNav", "text": "Extra", "icon": "http://127.0.0.1:8000/icons/extra.png", "url": "https://www.demohub.example/", "default": false},
    {"category": "ExtraMenu", "text": "Deals", "icon": "http://127.0.0.1:8000/icons/deals.png", "url": "https://www.storefront.example/deals", "default": false},
    {"category": "ExtraMenu", "text": "Help", "icon": "http://127.0.0.1:8000/icons/help.png", "url": "https://help.citypicks.example/", "default": false}
  ]
}
