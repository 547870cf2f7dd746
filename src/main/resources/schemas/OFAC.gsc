ofac.request ofac.request
ofac.response ofac.response
