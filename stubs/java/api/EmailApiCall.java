// Stand-in for a Chartboost SDK internal ConsentManager collaborator (api.EmailApiCall): no members are used.
package api;

public class EmailApiCall {
}
