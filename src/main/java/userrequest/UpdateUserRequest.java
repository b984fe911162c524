package userrequest;

/**
 * The profile update sent when a social network is linked or unlinked: the network and its token
 * (null to unlink), with the password and the consent flags the user already has.
 */
public class UpdateUserRequest {

    private String socialToken;
    private String socialNetwork;
    private String password;
    private boolean children;
    private boolean giveData;

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void setSocialNetwork(String socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setChildren(boolean children) {
        this.children = children;
    }

    public void setGiveData(boolean giveData) {
        this.giveData = giveData;
    }
}
