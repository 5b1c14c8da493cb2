// The functions that a proxy auto-config (PAC) script may call; each one is answered by the
// ProxyPac object. Arguments left out arrive there as "undefined".
function isPlainHostName(host) { return ProxyPac.isPlainHostName(host); }
function dnsDomainIs(host, domain) { return ProxyPac.dnsDomainIs(host, domain); }
function localHostOrDomainIs(host, hostdom) { return ProxyPac.localHostOrDomainIs(host, hostdom); }
function isResolvable(host) { return ProxyPac.isResolvable(host); }
function isInNet(host, pattern, mask) { return ProxyPac.isInNet(host, pattern, mask); }
function dnsResolve(host) { return ProxyPac.dnsResolve(host); }
function myIpAddress() { return ProxyPac.myIpAddress(); }
function dnsDomainLevels(host) { return ProxyPac.dnsDomainLevels(host); }
function shExpMatch(str, shexp) { return ProxyPac.shExpMatch(str, shexp); }
function weekdayRange(wd1, wd2, gmt) { return ProxyPac.weekdayRange(wd1, wd2, gmt); }
function dateRange(a0, a1, a2, a3, a4, a5, gmt) { return ProxyPac.dateRange(a0, a1, a2, a3, a4, a5, gmt); }
function timeRange(a0, a1, a2, a3, a4, a5, gmt) { return ProxyPac.timeRange(a0, a1, a2, a3, a4, a5, gmt); }
