/*
 * Plain holder for one ad's display content: title, description, image and icon URLs, action URL,
 * button text and an integer image type. Fields are public and also reachable through getters and
 * setters that store or return values unchanged, with no validation, so null strings and any image
 * type value pass through as given.
 */
package ad.nativeview.util;

public class AdData {

    public String title;
    public String description;
    public String imageUrl;
    public String iconUrl;
    public String actionUrl;
    public String buttonText;
    public int imageType;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getImageType() {
        return imageType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }
}
