/*
 * Mutable holder of system settings: a set of int options plus connection details for two scales
 * and an external display, each read and written through plain getters and setters with no checks.
 */
package model.pojo;

public class Configuracao {

    private long id;
    /**
     * Declared int, unlike Cliente's String field of a similar name, so it holds a number rather
     * than a document; endereco, telefone and email follow the same pattern.
     */
    private int cpf_cnpj;
    private int endereco;
    private int telefone;
    private int email;
    /**
     * fatores, taraManual and pesagemManual are int options that default to 0; this class gives no
     * meaning to their values.
     */
    private int fatores;
    private int taraManual;
    private int pesagemManual;
    /**
     * Each scale has three connection fields: a serial port name, an IP address and a port number,
     * with the 01 and 02 suffixes telling the two scales apart.
     */
    private String portaComBalanca01;
    private String portaComBalanca02;
    /**
     * IP addresses are stored as text without parsing.
     */
    private String ipBalanca01;
    private String ipBalanca02;
    /**
     * Port numbers are plain ints; nothing here limits them to a valid network port range.
     */
    private int portaBalanca01;
    private int portaBalanca02;
    /**
     * The external display has its own serial port, IP and port, plus the comunicacaoEthernet int
     * option; this class does not decide which of these is used.
     */
    private String portaComDisplayExterno;
    private int comunicacaoEthernet;
    private String ipDisplayExterno;
    private int portaDisplayExterno;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCpf_cnpj() {
        return cpf_cnpj;
    }

    public void setCpf_cnpj(int cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
    }

    public int getEndereco() {
        return endereco;
    }

    public void setEndereco(int endereco) {
        this.endereco = endereco;
    }

    public int getTelefone() {
        return telefone;
    }

    public void setTelefone(int telefone) {
        this.telefone = telefone;
    }

    public int getEmail() {
        return email;
    }

    public void setEmail(int email) {
        this.email = email;
    }

    public int getFatores() {
        return fatores;
    }

    public void setFatores(int fatores) {
        this.fatores = fatores;
    }

    public int getTaraManual() {
        return taraManual;
    }

    public void setTaraManual(int taraManual) {
        this.taraManual = taraManual;
    }

    public int getPesagemManual() {
        return pesagemManual;
    }

    public void setPesagemManual(int pesagemManual) {
        this.pesagemManual = pesagemManual;
    }

    public String getPortaComBalanca01() {
        return portaComBalanca01;
    }

    public void setPortaComBalanca01(String portaComBalanca01) {
        this.portaComBalanca01 = portaComBalanca01;
    }

    public String getPortaComBalanca02() {
        return portaComBalanca02;
    }

    public void setPortaComBalanca02(String portaComBalanca02) {
        this.portaComBalanca02 = portaComBalanca02;
    }

    public String getIpBalanca01() {
        return ipBalanca01;
    }

    public void setIpBalanca01(String ipBalanca01) {
        this.ipBalanca01 = ipBalanca01;
    }

    public String getIpBalanca02() {
        return ipBalanca02;
    }

    public void setIpBalanca02(String ipBalanca02) {
        this.ipBalanca02 = ipBalanca02;
    }

    public int getPortaBalanca01() {
        return portaBalanca01;
    }

    public void setPortaBalanca01(int portaBalanca01) {
        this.portaBalanca01 = portaBalanca01;
    }

    public int getPortaBalanca02() {
        return portaBalanca02;
    }

    public void setPortaBalanca02(int portaBalanca02) {
        this.portaBalanca02 = portaBalanca02;
    }

    public String getPortaComDisplayExterno() {
        return portaComDisplayExterno;
    }

    public void setPortaComDisplayExterno(String portaComDisplayExterno) {
        this.portaComDisplayExterno = portaComDisplayExterno;
    }

    public int getComunicacaoEthernet() {
        return comunicacaoEthernet;
    }

    public void setComunicacaoEthernet(int comunicacaoEthernet) {
        this.comunicacaoEthernet = comunicacaoEthernet;
    }

    public String getIpDisplayExterno() {
        return ipDisplayExterno;
    }

    public void setIpDisplayExterno(String ipDisplayExterno) {
        this.ipDisplayExterno = ipDisplayExterno;
    }

    public int getPortaDisplayExterno() {
        return portaDisplayExterno;
    }

    public void setPortaDisplayExterno(int portaDisplayExterno) {
        this.portaDisplayExterno = portaDisplayExterno;
    }
}
