/*
 * Mutable record of one weighing, tying together the scale, carrier, customer, product, driver and
 * vehicle with entry and exit readings, axle weights, invoice figures, photos, timestamps and
 * container data. Most values come in entry/exit pairs, so one object can be filled at entry and
 * completed at exit. Every member is a plain getter or setter: nothing is computed, validated or
 * copied, so keeping related fields consistent is up to the code that fills them.
 */
package model.pojo;

import java.sql.Date;
import java.util.ArrayList;

public class Pesagem {

    /**
     * Defaults to 0 until an id is assigned with setId.
     */
    private long id;
    /**
     * Linked records are held by reference and stay null until set.
     */
    private Balanca balanca;
    private Transportadora transportadora;
    private Cliente cliente;
    private Produto produto;
    private Motorista motorista;
    private Veiculo veiculo;
    /**
     * The entry, exit and net weights are independent doubles; setPesoLiquido stores whatever it
     * is given, and nothing here derives it from the other two. For example, an entry of 30000 and
     * an exit of 12000 stay as set even if the net weight is left at 0.
     */
    private double pesoEntrada;
    private double pesoSaida;
    private double pesoLiquido;
    /**
     * The per-axle weight lists have no initializer, so they are null until a setter supplies one;
     * the getters return the same list object, so changes made by a caller show up here.
     */
    private ArrayList<Double> pesosEixosEntrada;
    private ArrayList<Double> pesosEixosSaida;
    /**
     * The invoice weight and its difference are stored separately; the difference is not
     * recomputed when either weight changes.
     */
    private double pesoNotaFiscal;
    private double difNotaFiscal;
    /**
     * The four photo fields hold raw byte arrays by reference; a caller that changes an array
     * after setting it changes what this object holds.
     */
    private byte[] fotoFrontalEntrada;
    private byte[] fotoTraseiraEntrada;
    private byte[] fotoFrontalSaida;
    private byte[] fotoTraseiraSaida;
    /**
     * These use the imported java.sql.Date, not java.util.Date; the String date and time fields
     * below are held alongside them, and this class does not keep them in sync.
     */
    private Date dataHoraEntrada;
    private Date dataHoraSaida;
    private String notaFiscal;
    private String observacao;
    /**
     * tipoPesagem and status are int codes that default to 0; this class attaches no meaning to
     * particular values.
     */
    private int tipoPesagem;
    private int status;
    /**
     * dtHrEntrada/dtHrSaida, dataEntrada/dataSaida and horaEntrada/horaSaida keep the entry and
     * exit moments as text, separate from each other and from the Date fields.
     */
    private String dtHrEntrada;
    private String dtHrSaida;
    private String dataEntrada;
    private String dataSaida;
    private String horaEntrada;
    private String horaSaida;
    /**
     * The moisture discount is kept as text, not as a number, so any arithmetic with it needs
     * parsing first.
     */
    private String descontoUmidade;
    /**
     * An int option that defaults to 0; in this class it is not linked to the int of the same name
     * in Configuracao.
     */
    private int taraManual;
    /**
     * The trailer plate and the main plate are separate strings, and placa here is independent of
     * the plate in the linked Veiculo.
     */
    private String placaCarreta;
    private String placa;
    /**
     * container, seloContainer, metodoPesagemContainer, localPesagemContainer and taraContainer
     * describe a container being weighed, and this class requires none of them.
     */
    private String container;
    /**
     * The operators for the entry and exit weighings are stored as text, one per step.
     */
    private String operadorEntrada;
    private String operadorSaida;
    /**
     * The manual-weighing markers are Strings, one per step, unlike the int pesagemManual in
     * Configuracao.
     */
    private String pesagemManualEntrada;
    private String pesagemManualSaida;
    private String seloContainer;
    private String metodoPesagemContainer;
    private String localPesagemContainer;
    /**
     * The readings from the two scales are kept apart; nothing here sums them or compares them
     * with pesoBrutoVerificador.
     */
    private double pesoBalanca01;
    private double pesoBalanca02;
    private double pesoBrutoVerificador;
    /**
     * A double that defaults to 0.0 and is independent of the vehicle's own tara.
     */
    private double taraContainer;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Balanca getBalanca() {
        return balanca;
    }

    public void setBalanca(Balanca balanca) {
        this.balanca = balanca;
    }

    public Transportadora getTransportadora() {
        return transportadora;
    }

    public void setTransportadora(Transportadora transportadora) {
        this.transportadora = transportadora;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    public Produto getProduto() {
        return produto;
    }

    public void setProduto(Produto produto) {
        this.produto = produto;
    }

    public Motorista getMotorista() {
        return motorista;
    }

    public void setMotorista(Motorista motorista) {
        this.motorista = motorista;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo veiculo) {
        this.veiculo = veiculo;
    }

    public double getPesoEntrada() {
        return pesoEntrada;
    }

    public void setPesoEntrada(double pesoEntrada) {
        this.pesoEntrada = pesoEntrada;
    }

    public double getPesoSaida() {
        return pesoSaida;
    }

    public void setPesoSaida(double pesoSaida) {
        this.pesoSaida = pesoSaida;
    }

    public double getPesoLiquido() {
        return pesoLiquido;
    }

    public void setPesoLiquido(double pesoLiquido) {
        this.pesoLiquido = pesoLiquido;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public ArrayList<Double> getPesosEixosEntrada() {
        return pesosEixosEntrada;
    }

    public void setPesosEixosEntrada(ArrayList<Double> pesosEixosEntrada) {
        this.pesosEixosEntrada = pesosEixosEntrada;
    }

    public ArrayList<Double> getPesosEixosSaida() {
        return pesosEixosSaida;
    }

    public void setPesosEixosSaida(ArrayList<Double> pesosEixosSaida) {
        this.pesosEixosSaida = pesosEixosSaida;
    }

    public double getPesoNotaFiscal() {
        return pesoNotaFiscal;
    }

    public void setPesoNotaFiscal(double pesoNotaFiscal) {
        this.pesoNotaFiscal = pesoNotaFiscal;
    }

    public double getDifNotaFiscal() {
        return difNotaFiscal;
    }

    public void setDifNotaFiscal(double difNotaFiscal) {
        this.difNotaFiscal = difNotaFiscal;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getFotoFrontalEntrada() {
        return fotoFrontalEntrada;
    }

    public void setFotoFrontalEntrada(byte[] fotoFrontalEntrada) {
        this.fotoFrontalEntrada = fotoFrontalEntrada;
    }

    public byte[] getFotoTraseiraEntrada() {
        return fotoTraseiraEntrada;
    }

    public void setFotoTraseiraEntrada(byte[] fotoTraseiraEntrada) {
        this.fotoTraseiraEntrada = fotoTraseiraEntrada;
    }

    public byte[] getFotoFrontalSaida() {
        return fotoFrontalSaida;
    }

    public void setFotoFrontalSaida(byte[] fotoFrontalSaida) {
        this.fotoFrontalSaida = fotoFrontalSaida;
    }

    public byte[] getFotoTraseiraSaida() {
        return fotoTraseiraSaida;
    }

    public void setFotoTraseiraSaida(byte[] fotoTraseiraSaida) {
        this.fotoTraseiraSaida = fotoTraseiraSaida;
    }

    public Date getDataHoraEntrada() {
        return dataHoraEntrada;
    }

    public void setDataHoraEntrada(Date dataHoraEntrada) {
        this.dataHoraEntrada = dataHoraEntrada;
    }

    public Date getDataHoraSaida() {
        return dataHoraSaida;
    }

    public void setDataHoraSaida(Date dataHoraSaida) {
        this.dataHoraSaida = dataHoraSaida;
    }

    public String getNotaFiscal() {
        return notaFiscal;
    }

    public void setNotaFiscal(String notaFiscal) {
        this.notaFiscal = notaFiscal;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public int getTipoPesagem() {
        return tipoPesagem;
    }

    public void setTipoPesagem(int tipoPesagem) {
        this.tipoPesagem = tipoPesagem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDtHrEntrada() {
        return dtHrEntrada;
    }

    public void setDtHrEntrada(String dtHrEntrada) {
        this.dtHrEntrada = dtHrEntrada;
    }

    public String getDtHrSaida() {
        return dtHrSaida;
    }

    public void setDtHrSaida(String dtHrSaida) {
        this.dtHrSaida = dtHrSaida;
    }

    public String getDataEntrada() {
        return dataEntrada;
    }

    public void setDataEntrada(String dataEntrada) {
        this.dataEntrada = dataEntrada;
    }

    public String getDataSaida() {
        return dataSaida;
    }

    public void setDataSaida(String dataSaida) {
        this.dataSaida = dataSaida;
    }

    public String getHoraEntrada() {
        return horaEntrada;
    }

    public void setHoraEntrada(String horaEntrada) {
        this.horaEntrada = horaEntrada;
    }

    public String getHoraSaida() {
        return horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    public String getDescontoUmidade() {
        return descontoUmidade;
    }

    public void setDescontoUmidade(String descontoUmidade) {
        this.descontoUmidade = descontoUmidade;
    }

    public int getTaraManual() {
        return taraManual;
    }

    public void setTaraManual(int taraManual) {
        this.taraManual = taraManual;
    }

    public String getPlacaCarreta() {
        return placaCarreta;
    }

    public void setPlacaCarreta(String placaCarreta) {
        this.placaCarreta = placaCarreta;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getOperadorEntrada() {
        return operadorEntrada;
    }

    public void setOperadorEntrada(String operadorEntrada) {
        this.operadorEntrada = operadorEntrada;
    }

    public String getOperadorSaida() {
        return operadorSaida;
    }

    public void setOperadorSaida(String operadorSaida) {
        this.operadorSaida = operadorSaida;
    }

    public String getPesagemManualEntrada() {
        return pesagemManualEntrada;
    }

    public void setPesagemManualEntrada(String pesagemManualEntrada) {
        this.pesagemManualEntrada = pesagemManualEntrada;
    }

    public String getPesagemManualSaida() {
        return pesagemManualSaida;
    }

    public void setPesagemManualSaida(String pesagemManualSaida) {
        this.pesagemManualSaida = pesagemManualSaida;
    }

    public String getSeloContainer() {
        return seloContainer;
    }

    public void setSeloContainer(String seloContainer) {
        this.seloContainer = seloContainer;
    }

    public String getMetodoPesagemContainer() {
        return metodoPesagemContainer;
    }

    public void setMetodoPesagemContainer(String metodoPesagemContainer) {
        this.metodoPesagemContainer = metodoPesagemContainer;
    }

    public String getLocalPesagemContainer() {
        return localPesagemContainer;
    }

    public void setLocalPesagemContainer(String localPesagemContainer) {
        this.localPesagemContainer = localPesagemContainer;
    }

    public double getPesoBalanca01() {
        return pesoBalanca01;
    }

    public void setPesoBalanca01(double pesoBalanca01) {
        this.pesoBalanca01 = pesoBalanca01;
    }

    public double getPesoBalanca02() {
        return pesoBalanca02;
    }

    public void setPesoBalanca02(double pesoBalanca02) {
        this.pesoBalanca02 = pesoBalanca02;
    }

    public double getPesoBrutoVerificador() {
        return pesoBrutoVerificador;
    }

    public void setPesoBrutoVerificador(double pesoBrutoVerificador) {
        this.pesoBrutoVerificador = pesoBrutoVerificador;
    }

    public double getTaraContainer() {
        return taraContainer;
    }

    public void setTaraContainer(double taraContainer) {
        this.taraContainer = taraContainer;
    }
}
